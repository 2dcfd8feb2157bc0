/*
 * Shows a short text that rises from a fixed start point while fading out. setLabelPlus starts or
 * restarts it, and draw advances it by calling update each frame while it is active.
 */
package com.selraren.basketpro.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.selraren.basketpro.Data;
import com.selraren.basketpro.GameRenderer;
import com.selraren.basketpro.Resources;

public class LabelPlus {
		
	private boolean isState = false;
	private float posX, posY, posXStart, posYStart;
	private float SPEED = 50;
	private Label label;
	private float alpha = 1; 
	private GameRenderer gr;
	private Resources res;
	private Data data;

	public LabelPlus(GameRenderer mGameRenderer, float X, float Y) {

		this.gr = mGameRenderer;
		res = gr.getResources();
		data = gr.getData();
		
		posX = X; posXStart = X;
		posY = Y; posYStart = Y;
		
		Label.LabelStyle labelStyle = new Label.LabelStyle(gr.getFont(0), new Color(0.737f, 0, 0, 1));
		label = new Label("", labelStyle);
		label.setPosition(posX, posY);
		label.setAlignment(Align.left, Align.left);
        label.setFontScale(1.3f);
	}
	
	/**
	 * Calling it during an animation restarts it from the start point at full alpha.
	 */
	public void setLabelPlus(String plus) {
		isState = true;
		label.setText(plus);
		posX = posXStart;
		posY = posYStart;
		label.setPosition(posX, posY);
		alpha = 1;
	}
	
	/**
	 * The label rises 50 units and loses 0.7 alpha per second. It stops once it has risen 70
	 * units, which takes 1.4 seconds and leaves alpha at 1 - 0.7 × 1.4 = 0.02.
	 */
	public void update(float deltaTime) {
		posY = posY + SPEED*deltaTime;
		alpha = (float) (alpha - 0.7*deltaTime);
		if(posY > posYStart + 70)isState = false;
        label.setPosition(posX, posY);
	}
	
	public void draw(SpriteBatch spriteBatch, float deltaTime) {
		if(isState){
			update(deltaTime);
			label.draw(spriteBatch, alpha);
		}
	}
	
}
