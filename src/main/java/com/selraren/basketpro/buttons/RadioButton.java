/*
 * Implements a two-value toggle button driven by libGDX touch events. Four flags, exactly one true
 * at a time, pick the drawn texture: value one released or pressed (button_0, button_1), and value
 * two released or pressed (button_2, button_3). A press shows the pressed look of the current
 * value, and sliding off restores its released look. Lifting the holding finger inside switches to
 * the released look of the other value. Every handler returns false, so touches also reach later
 * input processors.
 */
package com.selraren.basketpro.buttons;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selraren.basketpro.GameRenderer;
import com.selraren.basketpro.SoundManager;
import com.selraren.basketpro.interfaces.IButton;

public class RadioButton extends InputAdapter
{
	private IButton listener;
	
	/**
	 * button_0 also sizes the hit box in contains and is drawn without a null check, so it must
	 * not be null.
	 */
	private Texture button_0;
	private Texture button_1;
	private Texture button_2;
	private Texture button_3;
	
	/**
	 * Assigned crosswise in the constructor. The first sound argument plays on press, drag-in and
	 * drag-out, and the second plays on the toggling release.
	 */
	private int sound_1;
	private int sound_2;

	private float posX;
	private float posY;
	private float deltaX_L;
	private float deltaX_R;
	private float deltaY_T;
	private float deltaY_B;
	
	private boolean isState1_0 = false;
	private boolean isState1_1 = false;
	
	private boolean isState2_0 = false;
	private boolean isState2_1 = false;
	
	/**
	 * Pointer holding the button; -1 while free.
	 */
	private int lastFingerId = -1;
	
	public boolean stateDown;
	public boolean stateUp;

	public RadioButton(Texture tex_0, Texture tex_1, Texture tex_2, Texture tex_3,
			int sound_1, int sound_2, float startX, float startY,
			float deltaX0, float deltaX1, float deltaY0, 
			float deltaY1, boolean state, IButton listener)
	{
		this.listener = listener;
		
		this.button_0 = tex_0;
		this.button_1 = tex_1;
		this.button_2 = tex_2;
		this.button_3 = tex_3;
		
		this.sound_1 = sound_2;
		this.sound_2 = sound_1;
		
		this.posX = startX;
		this.posY = startY;
		this.deltaX_L = deltaX0;
		this.deltaX_R = deltaX1;
		this.deltaY_T = deltaY0;
		this.deltaY_B = deltaY1;
		
		this.isState1_1 = false;
		this.isState2_1 = false;
		
		// state true starts on value two, false on value one, both in their released look.
		if(state){ 
			this.isState1_0 = false;
			this.isState2_0 = true;
		}
		else{ 
			this.isState1_0 = true;
			this.isState2_0 = false;
		}
	}
	
	public void present(SpriteBatch batch, float deltaTime, Camera camera)
	{
    	if(this.isState1_0){
    		batch.draw(this.button_0, this.posX, this.posY);
    	}
    	else if(this.isState1_1){
    		batch.draw(this.button_1, this.posX, this.posY);
    	}
    	else if(this.isState2_0){
    		batch.draw(this.button_2, this.posX, this.posY);
    	}
    	else if(this.isState2_1){
    		batch.draw(this.button_3, this.posX, this.posY);
    	}
	}
	
	@Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
		// screen coordinates to the 1024x600 virtual screen, y pointing up
		int touthX = (screenX - GameRenderer.svX) * GameRenderer.WIN_WIDTH_CONST / GameRenderer.svW;
    	int touthY = GameRenderer.WIN_HEIGHT_CONST - (screenY - GameRenderer.svY) * GameRenderer.WIN_HEIGHT_CONST / GameRenderer.svH;
        
        int touthId = pointer;
        
        // Only the released flag of the current value is switched, so the other flags are left as
        // they are.
        if(contains(touthX, touthY) && this.lastFingerId == -1){
        	if(isState1_0){
        		isState1_0 = false;
        		isState1_1 = true;
        	}
        	else if(isState2_0){
        		isState2_0 = false;
        		isState2_1 = true;
        	}
        	this.lastFingerId = touthId;
			if(this.sound_2 != -1) 
				SoundManager.SoundFile.play(this.sound_2);
			this.listener.onTouthDown();
        }
    	
		return false;
    }
	
	@Override
    public boolean touchDragged(int screenX, int screenY, int pointer)
    {
		int touthX = (screenX - GameRenderer.svX) * GameRenderer.WIN_WIDTH_CONST / GameRenderer.svW;
    	int touthY = GameRenderer.WIN_HEIGHT_CONST - (screenY - GameRenderer.svY) * GameRenderer.WIN_HEIGHT_CONST / GameRenderer.svH;
        
        int touthId = pointer;
        
        if(contains(touthX, touthY) && this.lastFingerId == touthId){
        	this.listener.onTouthMoved();
        }
        else if(contains(touthX, touthY) && this.lastFingerId == -1){
        	if(isState1_0){
        		isState1_0 = false;
        		isState1_1 = true;
        	}
        	else if(isState2_0){
        		isState2_0 = false;
        		isState2_1 = true;
        	}
        	this.lastFingerId = touthId;
        	if(this.sound_2 != -1) 
    			SoundManager.SoundFile.play(this.sound_2);
        	this.listener.onTouthMoved();
        }
        else if(!contains(touthX, touthY) && this.lastFingerId == touthId){
        	if(isState1_1){
        		isState1_1 = false;
        		isState1_0 = true;
        	}
        	else if(isState2_1){
        		isState2_1 = false;
        		isState2_0 = true;
        	}
        	this.lastFingerId = -1;
        	if(this.sound_2 != -1) 
    			SoundManager.SoundFile.play(this.sound_2);
        	this.listener.offState();
        }
         
        return false;
    }
	
	@Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
		int touthX = (screenX - GameRenderer.svX) * GameRenderer.WIN_WIDTH_CONST / GameRenderer.svW;
    	int touthY = GameRenderer.WIN_HEIGHT_CONST - (screenY - GameRenderer.svY) * GameRenderer.WIN_HEIGHT_CONST / GameRenderer.svH;
        
        int touthId = pointer;
        
        // The toggle: pressed value one becomes released value two and the reverse; the listener
        // runs before the sound.
        if(contains(touthX, touthY) && this.lastFingerId == touthId){
        	if(isState1_1){
        		isState1_1 = false;
        		isState2_0 = true;
        	}
        	else if(isState2_1){
        		isState2_1 = false;
        		isState1_0 = true;
        	}
        	this.lastFingerId = -1;
        	this.listener.onTouthUp();
        	if(this.sound_1 != -1) 
    			SoundManager.SoundFile.play(this.sound_1);
        }
         
        return false;
    }
	
	/**
	 * Same padded, inclusive hit box as Button, sized from button_0.
	 */
	public boolean contains(int touthX, int touthY){
		return touthX >= this.posX - this.deltaX_L &&
				touthX <= this.posX + this.deltaX_R + this.button_0.getWidth() &&
				touthY >= this.posY - this.deltaY_B && 
				touthY <= this.posY + this.deltaY_T + this.button_0.getHeight();
	}
}
