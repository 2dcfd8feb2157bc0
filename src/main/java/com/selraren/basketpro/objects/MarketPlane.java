/*
 * A market popup: a sprite that grows from scale 0.3 to full size when opened and shrinks back
 * when closed, with three text labels and three buttons that appear only at full size. openPopup
 * registers the buttons with the shared InputMultiplexer and starts the grow animation; closePopup
 * unregisters them and starts the shrink. The owner calls present every frame, which advances the
 * animation through update and then draws. Each button press plays a click and forwards to onBtn1,
 * onBtn2 or onBtn3 of the IPopup listener when one was given.
 */
package com.selraren.basketpro.objects;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.selraren.basketpro.GameRenderer;
import com.selraren.basketpro.Resources;
import com.selraren.basketpro.SoundManager;
import com.selraren.basketpro.buttons.Button;
import com.selraren.basketpro.interfaces.IButton;
import com.selraren.basketpro.interfaces.IPopup;

import java.util.ArrayList;

public class MarketPlane 
{
	/**
	 * Scale change per second; at 4 the whole 0.3-to-1.0 range takes 0.7 / 4 = 0.175 s.
	 */
	private float SPEED_SCALE = 4f;
	/**
	 * Current sprite scale, kept between 0.3 and 1.0; both ends are assigned exactly, so the ==
	 * 1.0f checks in present and isPopupOpen can hold.
	 */
	private float scale = 0.3f;
	
	/**
	 * True from openPopup until the shrink reaches 0.3; gates all drawing in present.
	 */
	private boolean isPopup = false;
	/**
	 * openPopup and closePopup set one of these two and clear the other; each clears itself when
	 * its animation hits its limit.
	 */
	private boolean stateScaleUp = false;
	private boolean stateScaleDown = false;
	
	private GameRenderer gr;
	private Resources res;
	private InputMultiplexer inputMultiplexer;
	private IPopup listenerPopup;
	
	private Sprite popupSprite;
	private float posX, posY;
	
	private Label labelBall;
	private Label labelPoint;
	private Label labelBasket;
	
	private ArrayList<Button> arrButtons;
	private Button button;
	
	public MarketPlane(float x, float y, GameRenderer mGameRenderer, InputMultiplexer input, 
						IPopup listener)
	{
		gr = mGameRenderer;
		res = gr.getResources();
		inputMultiplexer = input;
		listenerPopup = listener;

		popupSprite = new Sprite(gr.getResources().texMarketPlane, 0, 0, 
						gr.getResources().texMarketPlane.getWidth(),
						gr.getResources().texMarketPlane.getHeight());
		posX = x;
		posY = y;
		// Origin at bottom centre, so scaling grows the sprite upward and outward from its bottom
		// edge while posX, posY stay fixed.
		popupSprite.setOrigin(popupSprite.getWidth()/2, 0);
		popupSprite.setScale(scale, scale);
		popupSprite.setPosition(posX, posY);
		
		LabelStyle style = new LabelStyle(gr.getFont(0), new Color(1f, 1f, 1f, 1));
		
		// Label offsets are relative to posX, posY, while the buttons below use fixed coordinates.
		labelBall = new Label("20", style);
		labelBall.setPosition(posX + 35, posY + 286);
		labelBall.setAlignment(Align.center, Align.center);
		
		labelPoint = new Label("10", style);
		labelPoint.setPosition(posX + 35, posY + 160);
		labelPoint.setAlignment(Align.center, Align.center);
		
		labelBasket = new Label("20", style);
		labelBasket.setPosition(posX + 35, posY + 39);
		labelBasket.setAlignment(Align.center, Align.center);
		
		arrButtons = new ArrayList<Button>();
		
		// Buttons from top to bottom at y 400, 275 and 150 map to onBtn1, onBtn2 and onBtn3; only
		// onTouthUp does anything.
		button = new Button(res.texBtnBall_0, res.texBtnBall_1, -1, -1, 
				933, 400, 0, 0, 0, 0, new IButton() 
		{
			@Override
			public void onTouthUp() 
			{
				SoundManager.SoundFile.play(SoundManager.SOUND_CLICK_1);
				if(listenerPopup != null)
				{
					listenerPopup.onBtn1();
				}	
			}
			
			@Override public void onTouthMoved() {}
			@Override public void onTouthDown() {}
			@Override public void offState() {}
		});
		arrButtons.add(button);
		
		button = new Button(res.texBtnPoint_0, res.texBtnPoint_1, -1, -1, 
				933, 275, 0, 0, 0, 0, new IButton() 
		{
			
			@Override
			public void onTouthUp() 
			{
				SoundManager.SoundFile.play(SoundManager.SOUND_CLICK_1);
				if(listenerPopup != null)
				{
					listenerPopup.onBtn2();
				}				
			}
			
			@Override public void onTouthMoved() {}
			@Override public void onTouthDown() {}
			@Override public void offState() {}
		});
		arrButtons.add(button);
		
		button = new Button(res.texBtnBasket_0, res.texBtnBasket_1, -1, -1, 
				933, 150, 0, 0, 0, 0, new IButton() 
		{
			@Override
			public void onTouthUp() 
			{
				SoundManager.SoundFile.play(SoundManager.SOUND_CLICK_1);
				if(listenerPopup != null)
				{
					listenerPopup.onBtn3();
				}					
			}
			
			@Override public void onTouthMoved() {}
			@Override public void onTouthDown() {}
			@Override public void offState() {}
		});
		arrButtons.add(button);
	}
	
	public void animationScaleUp(float deltaTime)
	{
		// Adds SPEED_SCALE * deltaTime, clamping to 1.0 when the next step would pass it; at
		// deltaTime 0.05 the step is 0.2, so from 0.3 the scale goes 0.5, 0.7, 0.9 and then 1.0,
		// and stateScaleUp is cleared.
		if(scale + SPEED_SCALE * deltaTime <= 1.0f)
		{
			scale += SPEED_SCALE * deltaTime;
		}
		else
		{
			scale = 1.0f;
			stateScaleUp = false;
		}
		
		popupSprite.setScale(scale, scale);
	}
	
	public void animationScaleDown(float deltaTime)
	{
		// Mirror of the grow step; on reaching 0.3 it also clears isPopup, which stops present
		// from drawing anything.
		if(scale - SPEED_SCALE * deltaTime >= 0.3f)
		{
			scale -= SPEED_SCALE * deltaTime;
		}
		else
		{
			scale = 0.3f;
			stateScaleDown = false;
			isPopup = false;
		}
		
		popupSprite.setScale(scale, scale);
	}
	
	public void openPopup()
	{
		isPopup = true;
		stateScaleUp = true;
		// Clearing stateScaleDown lets a popup that is still shrinking reverse and grow from its
		// current scale.
		stateScaleDown = false;
		
		for(int i = 0; i < arrButtons.size(); i++)
		{
			inputMultiplexer.addProcessor(arrButtons.get(i));
		}	
	}
	
	public void closePopup()
	{
		// isPopup stays true so present keeps updating and drawing during the shrink;
		// animationScaleDown sets it false at the end.
		isPopup = true;
		stateScaleUp = false;
		stateScaleDown = true;
		
		for(int i = 0; i < arrButtons.size(); i++)
		{
			// Removed at once, so the buttons stop taking input as soon as the shrink starts; they
			// also stop being drawn once scale drops below 1.0.
			inputMultiplexer.removeProcessor(arrButtons.get(i));
		}	
	}
	
	public void update(float deltaTime)
	{
		if(stateScaleUp)
			animationScaleUp(deltaTime);
		if(stateScaleDown)
			animationScaleDown(deltaTime);
	}
	
	public void present(SpriteBatch batch, float deltaTime)
	{
		if(isPopup)
		{
			// The animation advances only here, so it stalls whenever present is not called.
			update(deltaTime);
				
			popupSprite.draw(batch);
				
			// Labels and buttons appear only at exactly full scale, which the clamp in
			// animationScaleUp makes reachable.
			if(scale == 1.0f)
			{
				labelBall.draw(batch, 1.0f);
				labelPoint.draw(batch, 1.0f);
				labelBasket.draw(batch, 1.0f);
					
				for (int i = 0; i < arrButtons.size(); i++) 
				{
					arrButtons.get(i).present(batch, deltaTime, gr.getCamera());	
				}
			}
		}
	}
	
	public boolean contains(int touthX, int touthY)
	{
		// Hit box from the unscaled sprite size, widened by 10 px on the left, right and top and
		// by 75 px below the bottom.
		return (touthX >= posX - 10 && touthX <= posX + 10 + popupSprite.getWidth() &&
				touthY >= posY - 75 && touthY <= posY + 10 + popupSprite.getHeight());	
	}
	
	public boolean isPopupOpen()
	{
		// True only at full scale, never partway through either animation.
		return scale == 1.0f;
	}
	
	public boolean isPopup() 
	{
		return isPopup;
	}

	public boolean isStateScaleUp() 
	{
		return stateScaleUp;
	}

	public boolean isStateScaleDown() 
	{
		return stateScaleDown;
	}
}
