/*
 * Picks one of ten scenery sets for a level and paints it with a SpriteBatch in two passes. The
 * constructor reduces the level to 0..9 and calls setFonGame. setFonGame fills the texture arrays,
 * their matching position arrays and three BallFonSmall objects from the Resources and Data held
 * by the GameRenderer. presentLayer1 then paints the background, two fixed props, the fonLayer1_1
 * textures, the balls and the fonLayer1_2 textures in that order. presentLayer2 paints only the
 * optional fonLayer2 textures, and both present methods rely on the fields setFonGame assigned.
 */
package com.selraren.basketpro.objects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selraren.basketpro.Data;
import com.selraren.basketpro.GameRenderer;
import com.selraren.basketpro.Matic;
import com.selraren.basketpro.Resources;

public class FonGame {
	private GameRenderer gr;
	private Resources res;
	/**
	 * Only read for the four ball colours passed to each BallFonSmall.
	 */
	private Data data;
	/**
	 * Holds the case number used by setFonGame, in 0..9 when the constructor argument is
	 * non-negative.
	 */
	private int level;
	
	private Texture fonGame;
	/**
	 * Each texture array is drawn entry by entry at the same index of its pos array, and may be
	 * empty.
	 */
	private Texture[] fonLayer1_1;
	private Texture[] fonLayer1_2;
	private Texture[] fonLayer2;
	private Texture fonBackboard;
	private BallFonSmall[] fonBalls;
	
	/**
	 * Read only at indexes where the matching texture array has an entry, so when that array is
	 * empty the pos array is never read and is left unassigned.
	 */
	private Matic.MPoint[] posLayer2;
	private Matic.MPoint[] posLayer1_1;
	private Matic.MPoint[] posLayer1_2;

	
	public FonGame(int level, GameRenderer mGameRenderer) {
		this.gr = mGameRenderer;
		res = gr.getResources();
		data = gr.getData();
		// The remainder keeps the sign of level, so only a non-negative level maps into 0..9; for
		// example 13 gives 3 and 25 gives 5.
		this.level = level%10; //backgrounds repeat every 10 levels (in range [0,9])
		
		// Must run before either present method, because they dereference every array and texture
		// it assigns.
		setFonGame();
	}
	
	/**
	 * Each call overwrites the texture fields and builds three new BallFonSmall objects, dropping
	 * any state held by the earlier balls. Every case uses the same four ball textures and Data
	 * colours, and only the positions differ. The case number does not match the texture set
	 * suffix: case 0 uses set 8, 4 uses 9, 5 uses 6, 6 uses 7, 7 uses 10, 8 uses 5 and 9 uses 4.
	 * Cases 1, 2 and 3 use their own numbers, and a value outside 0..9 matches no case and changes
	 * nothing.
	 */
	public void setFonGame(){
		switch (level) {
		// Levels 0, 10, 20 and so on land here.
		case 0: fonGame = res.texBgGame8;
				fonBackboard = res.texBackboard8;
				
				fonLayer1_1 = new Texture[1];
				fonLayer1_1[0] = res.texBasket8_0;
				
				posLayer1_1 = new Matic.MPoint[1];
				posLayer1_1[0] = new Matic.MPoint(733, 211);
				
				fonLayer1_2 = new Texture[1];
				fonLayer1_2[0] = res.texBasket8_1;
				
				posLayer1_2 = new Matic.MPoint[1];
				posLayer1_2[0] = new Matic.MPoint(733, 219);
				
				// Empty, so presentLayer2 draws nothing for this set and posLayer2 keeps whatever
				// it held before.
				fonLayer2 = new Texture[0];
				
				// The balls here sit 65, 42 and 43 units to the right of the x of 733 used by both
				// layer textures.
				fonBalls = new BallFonSmall[3];
				fonBalls[0] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 798, 248, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[1] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 775, 247, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[2] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 776, 280, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				break;
		case 1: fonGame = res.texBgGame1;
				fonBackboard = res.texBackboard1;
				
				fonLayer1_1 = new Texture[1];
				fonLayer1_1[0] = res.texBasket1_0;
				
				posLayer1_1 = new Matic.MPoint[1];
				posLayer1_1[0] = new Matic.MPoint(339, 220);
				
				fonLayer1_2 = new Texture[1];
				fonLayer1_2[0] = res.texBasket1_1;
				
				posLayer1_2 = new Matic.MPoint[1];
				posLayer1_2[0] = new Matic.MPoint(339, 228);
				
				fonLayer2 = new Texture[1];
				fonLayer2[0] = res.texPost1;
				
				// posLayer2 is assigned only in cases 1, 4 and 8, the only cases that put a
				// texture into fonLayer2.
				posLayer2 = new Matic.MPoint[1];
				posLayer2[0] = new Matic.MPoint(6, 48);
				
				fonBalls = new BallFonSmall[3];
				fonBalls[0] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 398, 258, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[1] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 375, 257, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[2] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 376, 290, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				break;
		case 2: fonGame = res.texBgGame2;
				fonBackboard = res.texBackboard2;
							
				// This set has no fonLayer1_1 texture, so posLayer1_1 is not assigned and the
				// first loop in presentLayer1 runs zero times.
				fonLayer1_1 = new Texture[0];
					
				fonLayer1_2 = new Texture[1];
				fonLayer1_2[0] = res.texBasket2_1;
				
				posLayer1_2 = new Matic.MPoint[1];
				posLayer1_2[0] = new Matic.MPoint(629, 234);
				
				// No post layer for this set either, so presentLayer2 is a no-op at this level.
				fonLayer2 = new Texture[0];
				
				fonBalls = new BallFonSmall[3];
				fonBalls[0] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 681, 259, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[1] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 658, 258, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[2] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 660, 291, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				break;
		case 3: fonGame = res.texBgGame3;
				fonBackboard = res.texBackboard3;
				
				fonLayer1_1 = new Texture[1];
				fonLayer1_1[0] = res.texBasket3_0;
				
				posLayer1_1 = new Matic.MPoint[1];
				posLayer1_1[0] = new Matic.MPoint(301, 240);
				
				fonLayer1_2 = new Texture[1];
				fonLayer1_2[0] = res.texBasket3_1;
				
				posLayer1_2 = new Matic.MPoint[1];
				posLayer1_2[0] = new Matic.MPoint(293, 215);
				
				fonLayer2 = new Texture[0];
				
				fonBalls = new BallFonSmall[3];
				fonBalls[0] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 358, 258, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[1] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 335, 257, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[2] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 336, 290, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				break;
		case 4: fonGame = res.texBgGame9;
				fonBackboard = res.texBackboard9;
				
				fonLayer1_1 = new Texture[1];
				fonLayer1_1[0] = res.texBasket9_0;
				
				posLayer1_1 = new Matic.MPoint[1];
				posLayer1_1[0] = new Matic.MPoint(616, 196);
				
				fonLayer1_2 = new Texture[1];
				fonLayer1_2[0] = res.texBasket9_1;
				
				posLayer1_2 = new Matic.MPoint[1];
				posLayer1_2[0] = new Matic.MPoint(616, 205);
				
				fonLayer2 = new Texture[1];
				fonLayer2[0] = res.texPost9;
				
				posLayer2 = new Matic.MPoint[1];
				posLayer2[0] = new Matic.MPoint(13, 465);
				
				fonBalls = new BallFonSmall[3];
				fonBalls[0] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 671, 243, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[1] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 648, 242, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[2] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 649, 275, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				break;
		case 5: fonGame = res.texBgGame6;
				fonBackboard = res.texBackboard6;
				
				fonLayer1_1 = new Texture[1];
				fonLayer1_1[0] = res.texBasket6_0;
				
				posLayer1_1 = new Matic.MPoint[1];
				posLayer1_1[0] = new Matic.MPoint(821, 217);
				
				fonLayer1_2 = new Texture[1];
				fonLayer1_2[0] = res.texBasket6_1;
				
				posLayer1_2 = new Matic.MPoint[1];
				posLayer1_2[0] = new Matic.MPoint(827, 224);
				
				fonLayer2 = new Texture[0];
				
				fonBalls = new BallFonSmall[3];
				fonBalls[0] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 878, 258, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[1] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 855, 257, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[2] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 856, 290, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				break;
		case 6: fonGame = res.texBgGame7;
				fonBackboard = res.texBackboard7;
				
				fonLayer1_1 = new Texture[1];
				fonLayer1_1[0] = res.texBasket7_0;
				
				posLayer1_1 = new Matic.MPoint[1];
				posLayer1_1[0] = new Matic.MPoint(544, 197);
				
				fonLayer1_2 = new Texture[1];
				fonLayer1_2[0] = res.texBasket7_1;
				
				posLayer1_2 = new Matic.MPoint[1];
				posLayer1_2[0] = new Matic.MPoint(542, 195);
				
				fonLayer2 = new Texture[0];
				
				fonBalls = new BallFonSmall[3];
				fonBalls[0] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 628, 238, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[1] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 605, 237, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[2] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 606, 270, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				break;
		case 7: fonGame = res.texBgGame10;
				fonBackboard = res.texBackboard10;
				
				fonLayer1_1 = new Texture[1];
				fonLayer1_1[0] = res.texBasket10_0;
				
				posLayer1_1 = new Matic.MPoint[1];
				posLayer1_1[0] = new Matic.MPoint(550, 203);
				
				fonLayer1_2 = new Texture[1];
				fonLayer1_2[0] = res.texBasket10_1;
				
				posLayer1_2 = new Matic.MPoint[1];
				posLayer1_2[0] = new Matic.MPoint(549, 206);
				
				fonLayer2 = new Texture[0];
				
				// Same three ball positions as case 6, although the layer textures sit a few units
				// lower and further right.
				fonBalls = new BallFonSmall[3];
				fonBalls[0] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 628, 238, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[1] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 605, 237, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[2] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 606, 270, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				break;
		case 8: fonGame = res.texBgGame5;
				fonBackboard = res.texBackboard5;
				
				fonLayer1_1 = new Texture[1];
				fonLayer1_1[0] = res.texBasket5_0;
				
				posLayer1_1 = new Matic.MPoint[1];
				posLayer1_1[0] = new Matic.MPoint(809, 200);
				
				fonLayer1_2 = new Texture[1];
				fonLayer1_2[0] = res.texBasket5_1;
				
				posLayer1_2 = new Matic.MPoint[1];
				posLayer1_2[0] = new Matic.MPoint(809, 215);
				
				fonLayer2 = new Texture[1];
				fonLayer2[0] = res.texPost5;
				
				posLayer2 = new Matic.MPoint[1];
				posLayer2[0] = new Matic.MPoint(0, 58);
				
				fonBalls = new BallFonSmall[3];
				fonBalls[0] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 871, 243, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[1] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 848, 242, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[2] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 849, 275, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				break;
		case 9: fonGame = res.texBgGame4;
				fonBackboard = res.texBackboard4;
				
				fonLayer1_1 = new Texture[1];
				fonLayer1_1[0] = res.texBasket4_0;
				
				posLayer1_1 = new Matic.MPoint[1];
				posLayer1_1[0] = new Matic.MPoint(620, 221);
				
				fonLayer1_2 = new Texture[1];
				fonLayer1_2[0] = res.texBasket4_1;
				
				posLayer1_2 = new Matic.MPoint[1];
				posLayer1_2[0] = new Matic.MPoint(620, 219);
				
				fonLayer2 = new Texture[0];
				
				fonBalls = new BallFonSmall[3];
				fonBalls[0] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 688, 251, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[1] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 665, 250, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				fonBalls[2] = new BallFonSmall(res.texBall_0, res.texBall_1, res.texBall_2, res.texBall_3, 666, 283, data.BALL_COLOR_0, data.BALL_COLOR_1, data.BALL_COLOR_2, data.BALL_COLOR_LINE);
				break;	
		}
	}
	
	/**
	 * SpriteBatch paints in call order, so each draw covers what came before. The background goes
	 * first, and the plane at (285, 522) and the backboard at (3, 340) keep the same spots at
	 * every level. Drawing the balls after fonLayer1_1 and before fonLayer1_2 puts them between
	 * the two layers. The caller must have begun the batch, since libGDX refuses draw calls
	 * outside begin and end.
	 */
	public void presentLayer1(SpriteBatch spriteBatch, float deltaTime) {
		spriteBatch.draw(fonGame, 0, 0);
		spriteBatch.draw(res.texGamePlane, 285, 522);
		spriteBatch.draw(fonBackboard, 3, 340);
		
		// Indexes posLayer1_1 with the same i, so that array must be at least as long as
		// fonLayer1_1.
		for (int i = 0; i < fonLayer1_1.length; i++) spriteBatch.draw(fonLayer1_1[i], posLayer1_1[i].x, posLayer1_1[i].y);
		
		// deltaTime is handed on to each ball; nothing else in this method uses it.
		for (int i = 0; i < fonBalls.length; i++) fonBalls[i].present(spriteBatch, deltaTime);
		
		// Drawn last in this pass, so these textures cover the balls wherever they overlap.
		for (int i = 0; i < fonLayer1_2.length; i++) spriteBatch.draw(fonLayer1_2[i], posLayer1_2[i].x, posLayer1_2[i].y);
	}
	
	/**
	 * Kept apart from presentLayer1 so the caller can draw other content between the two passes.
	 * deltaTime is unused, and nothing is drawn when the set has an empty fonLayer2.
	 */
	public void presentLayer2(SpriteBatch spriteBatch, float deltaTime) {
		for (int i = 0; i < fonLayer2.length; i++) spriteBatch.draw(fonLayer2[i], posLayer2[i].x, posLayer2[i].y);
	}
}
