/*
 * Label whose font scale pulses up and back each time setAnimScale is called, with the calls
 * counted.
 */
package com.selraren.basketpro.objects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selraren.basketpro.SoundManager;

public class LabelScale extends Label {
		
	private boolean isAnim = false;
	private int countScale = 0;
	private float SPEED = 0.9f;
	private float scale = 1;

	public LabelScale(CharSequence text, LabelStyle labelStyle) {
		super(text, labelStyle);
		scale = 1;
	    super.setFontScale(scale);
	}
	
	public void setAnimScale() {
	    super.setColor(0, 1, 0, 1);
		isAnim = true;
		scale = 1;
		SPEED = Math.abs(SPEED);
	    SoundManager.SoundFile.play(SoundManager.SOUND_BONUS_COMPLETE);
		countScale++;
	}
	
	public int getCountScale() {
		return countScale;
	}
	
	/**
	 * Scale grows 0.9 per second past 1.5, then shrinks at that rate until it drops below 1 and
	 * snaps back, so each leg lasts about 0.56 s.
	 */
	public void update(float deltaTime) {
		if(isAnim){
			scale += SPEED*deltaTime;
			if(scale > 1.5f && SPEED > 0){
				SPEED = - SPEED;
			}
			if(scale < 1){
				isAnim = false;              
				scale = 1;            
			}
			super.setFontScale(scale);
		}
	}
	
	@Override
	public void draw(Batch spriteBatch, float deltaTime) {
			update(deltaTime);
			super.draw(spriteBatch, 1);
	}
	
}
