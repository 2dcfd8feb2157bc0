/*
 * Implements a touch button for libGDX input. Each touch event is mapped from screen pixels into
 * the virtual screen and tested against a padded hit box, then turned into a press, drag or
 * release. These are reported to the IButton listener, with optional sounds. lastFingerId binds
 * the button to the pointer that pressed it, so other fingers cannot drag or release it meanwhile.
 */
package com.selraren.basketpro.buttons;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selraren.basketpro.GameRenderer;
import com.selraren.basketpro.SoundManager;
import com.selraren.basketpro.interfaces.IButton;

public class Button extends InputAdapter
{
	private IButton listener;
	
	private Texture button_0;
	private Texture button_1;
	
	/**
	 * Sound ids passed to SoundManager, where -1 means silent; sound_1 plays on press, drag-in and
	 * drag-out, sound_2 on release.
	 */
	private int sound_1;
	private int sound_2;

	private float posX;
	private float posY;
	/**
	 * Extra hit margins around the texture in virtual-screen units, letting a small image take a
	 * larger touch area.
	 */
	private float deltaX_L;
	private float deltaX_R;
	private float deltaY_T;
	private float deltaY_B;
	
	private float width;
	private float height;
	
	private boolean isState = false;
	/**
	 * Forces the pressed texture in present without affecting input handling.
	 */
	private boolean isStateShow = false;
	
	/**
	 * Pointer currently holding the button; -1 while free.
	 */
	private int lastFingerId = -1;
	/**
	 * Pointer that cannot press the button by sliding onto it, set through setFingerId.
	 */
	private int fingerId = -1;
	
	public boolean stateDown;
	public boolean stateUp;

	public Button(Texture tex_0, Texture tex_1,
			int sound_1, int sound_2, float startX, float startY,
			float deltaX0, float deltaX1, float deltaY0, 
			float deltaY1, IButton listener)
	{
		this.listener = listener;
		
		this.button_0 = tex_0;
		this.button_1 = tex_1;
		
		this.sound_1 = sound_1;
		this.sound_2 = sound_2;
		
		this.posX = startX;
		this.posY = startY;
		this.deltaX_L = deltaX0;
		this.deltaX_R = deltaX1;
		this.deltaY_T = deltaY0;
		this.deltaY_B = deltaY1;
		
		// With both textures null the size stays 0, so the hit box is made of the margins alone.
		if(this.button_0 != null){
			this.width = this.button_0.getWidth();
			this.height = this.button_0.getHeight();
		}
		else if(this.button_1 != null){
			this.width = this.button_1.getWidth();
			this.height = this.button_1.getHeight();
		}
		else{
			this.width = 0;
			this.height = 0;
		}
	}
	
	public void setFingerId(int id){
		this.fingerId = id;
	}
	
	public void present(SpriteBatch batch, float deltaTime, Camera camera)
	{
    	if(!this.isState && !this.isStateShow){
    		if(this.button_0 != null) 
    			batch.draw(this.button_0, this.posX, this.posY);
    	}
    	else{
    		if(this.button_1 != null) 
    			batch.draw(this.button_1, this.posX, this.posY);
    	}
	}
	
	@Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
		// Returning true marks the touch as handled, which stops an InputMultiplexer from passing
		// it to later processors.
		boolean r = false;
		 
		// screen coordinates to the 1024x600 virtual screen, y pointing up
		int touthX = (screenX - GameRenderer.svX) * GameRenderer.WIN_WIDTH_CONST / GameRenderer.svW;
    	// Multiplying before dividing keeps integer precision; with svX 0 and svW 2048, screenX
    	// 1024 maps to 1024*1024/2048 = 512.
    	int touthY = GameRenderer.WIN_HEIGHT_CONST - (screenY - GameRenderer.svY) * GameRenderer.WIN_HEIGHT_CONST / GameRenderer.svH;
        
        int touthId = pointer;
        
        if(contains(touthX, touthY) && this.lastFingerId == -1){
    		this.isState = true;
        	this.lastFingerId = touthId;
			if(this.sound_1 != -1) 
				SoundManager.SoundFile.play(this.sound_1);
			this.listener.onTouthDown();
			r = true;
        }
         
		return r;
    }
	
	/**
	 * The holding finger moving inside only reports movement. A finger sliding onto a free button
	 * presses it without onTouthDown. The holding finger leaving releases it through offState
	 * rather than onTouthUp. Always returns false.
	 */
	@Override
    public boolean touchDragged(int screenX, int screenY, int pointer)
    {
		int touthX = (screenX - GameRenderer.svX) * GameRenderer.WIN_WIDTH_CONST / GameRenderer.svW;
    	int touthY = GameRenderer.WIN_HEIGHT_CONST - (screenY - GameRenderer.svY) * GameRenderer.WIN_HEIGHT_CONST / GameRenderer.svH;
        
        int touthId = pointer;
        
        if(contains(touthX, touthY) && this.lastFingerId == touthId){
        	this.listener.onTouthMoved();
        }
        else if(contains(touthX, touthY) && this.lastFingerId == -1
        		&& touthId != this.fingerId){
        	this.isState = true;
        	this.lastFingerId = touthId;
        	if(this.sound_1 != -1) 
    			SoundManager.SoundFile.play(this.sound_1);
        	this.listener.onTouthMoved();
        }
        else if(!contains(touthX, touthY) && this.lastFingerId == touthId){
        	this.isState = false;
        	this.lastFingerId = -1;
        	if(this.sound_1 != -1) 
    			SoundManager.SoundFile.play(this.sound_1);
        	this.listener.offState();
        }
         
        return false;
    }
	
	/**
	 * Only the holding finger lifting inside fires onTouthUp and returns true; a finger that slid
	 * off was already released in touchDragged.
	 */
	@Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
		boolean r = false;
		
		int touthX = (screenX - GameRenderer.svX) * GameRenderer.WIN_WIDTH_CONST / GameRenderer.svW;
    	int touthY = GameRenderer.WIN_HEIGHT_CONST - (screenY - GameRenderer.svY) * GameRenderer.WIN_HEIGHT_CONST / GameRenderer.svH;
        
        int touthId = pointer;
        
        if(contains(touthX, touthY) && this.lastFingerId == touthId){
        	this.isState = false;
        	this.lastFingerId = -1;
        	if(this.sound_2 != -1) 
    			SoundManager.SoundFile.play(this.sound_2);
        	this.listener.onTouthUp();
        	r = true;
        }
         
        return r;
    }
	
	/**
	 * Inclusive texture rectangle widened by the margins; posX 100, width 64, deltaX_L 10 and
	 * deltaX_R 5 accept x from 90 to 169.
	 */
	public boolean contains(int touthX, int touthY){
		return touthX >= this.posX - this.deltaX_L &&
				touthX <= this.posX + this.deltaX_R + this.width &&
				touthY >= this.posY - this.deltaY_B && 
				touthY <= this.posY + this.deltaY_T + this.height;
	}
	
	public void setState(boolean state){
		this.isState = state;
	}
	
	public boolean getState(){
		return isState;
	}
	
	public void setStateShow(boolean state){
		this.isStateShow = state;
	}
	
	public boolean getStateShow(){
		return isStateShow;
	}
}
