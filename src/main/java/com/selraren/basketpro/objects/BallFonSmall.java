/*
 * Draws a fixed ball built from the same four tinted layers at 0.7 scale, with no physics. The
 * line layer gets a random rotation once, at construction.
 */
package com.selraren.basketpro.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

public class BallFonSmall
{
	private Sprite sBall_0;
	private Sprite sBall_1;
	private Sprite sBall_2;
	private Sprite sBallLine;
	
	private float angle;
	
	private float posX;
	private float posY;
	
	public BallFonSmall(Texture tex_0, Texture tex_1, Texture tex_2, Texture tex_3, 
			float x, float y, Color color_0, Color color_1, Color color_2, Color color_3)
	{
		this.posX = x;
		this.posY = y;
		
		this.sBall_0 = new Sprite(tex_0, 0, 0, tex_0.getWidth(), tex_0.getHeight());
		this.sBall_0.setColor(color_0);
		this.sBall_0.setScale(0.7f);
		// Sprite puts its origin at the centre, so scaling keeps each layer centred, and getWidth
		// returns the unscaled size that this centring needs.
		this.sBall_0.setPosition(
				this.posX - this.sBall_0.getWidth() / 2, this.posY - this.sBall_0.getHeight() / 2);
			
		this.sBall_1 = new Sprite(tex_1, 0, 0, tex_1.getWidth(), tex_1.getHeight());
		this.sBall_1.setColor(color_1);
		this.sBall_1.setScale(0.7f);
		this.sBall_1.setPosition(
				this.posX - this.sBall_1.getWidth() / 2, this.posY - this.sBall_1.getHeight() / 2);
			
		this.sBall_2 = new Sprite(tex_2, 0, 0, tex_2.getWidth(), tex_2.getHeight());
		this.sBall_2.setColor(color_2);
		this.sBall_2.setScale(0.7f);
		this.sBall_2.setPosition(
				this.posX - this.sBall_2.getWidth() / 2, this.posY - this.sBall_2.getHeight() / 2);
			
		this.sBallLine = new Sprite(tex_3, 0, 0, tex_3.getWidth(), tex_3.getHeight());
		this.sBallLine.setColor(color_3);
		this.sBallLine.setScale(0.7f);
		this.sBallLine.setPosition(
				this.posX - this.sBallLine.getWidth() / 2, this.posY - this.sBallLine.getHeight() / 2);
		Random random = new Random();
		// nextInt(360) gives whole degrees from 0 to 359, fixed for the object's life.
		this.sBallLine.setRotation(random.nextInt(360));
	}
	
	public void present(SpriteBatch batch, float deltaTime){
		// Drawn bottom to top, the line layer last so it lies over the others.
		this.sBall_0.draw(batch);
		this.sBall_1.draw(batch);
		this.sBall_2.draw(batch);
		this.sBallLine.draw(batch);
	}
}
