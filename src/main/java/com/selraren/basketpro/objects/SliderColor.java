/*
 * A colour picker strip: the constructor paints a gradient into a texture, and the touch handlers
 * turn a pressed or dragged position into a colour sent to the ISliderColor listener. Left to
 * right the strip has three bands: white to full red by saturation, the full hue range, and red
 * fading to black by brightness; the touch maths repeats the painting formula for each band. Every
 * handler returns false, so later input processors still receive the events. present draws a
 * background and then the gradient inset by BORDER_SL; resume rebuilds the texture and dispose
 * frees it.
 */
package com.selraren.basketpro.objects;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selraren.basketpro.ColorUtils;
import com.selraren.basketpro.GameRenderer;
import com.selraren.basketpro.Resources;
import com.selraren.basketpro.interfaces.ISliderColor;

public class SliderColor extends InputAdapter
{
	/**
	 * Width of the hue band in pixels; each side band is WIDTH_WB_SL wide, and all three share
	 * HEIGHT_SL.
	 */
	private final int WIDTH_SL = 470;
	private final int HEIGHT_SL = 60;
	private final int WIDTH_WB_SL = 70;
	private final int BORDER_SL = 7;
	
	private GameRenderer gr;
	private Resources res;
	private ISliderColor listener;
	
	/**
	 * Bottom-left corner of the background, in the same virtual coordinates the touch handlers
	 * compute.
	 */
	private float X_SL, Y_SL;
	
	private Texture texBallSlider;
	
	public SliderColor(GameRenderer mGameRenderer, float xPos, float yPos, ISliderColor listener)
	{		
		gr = mGameRenderer;
		res = gr.getResources();
		this.listener = listener;
		
		X_SL = xPos;
		Y_SL = yPos;

		// Pixmap width is 470 + 2*70 = 610 px.
		Pixmap px = new Pixmap(WIDTH_SL + 2*WIDTH_WB_SL, HEIGHT_SL, Pixmap.Format.RGBA8888);
		
		int rgb;
		
		for(int x = 0; x < WIDTH_WB_SL; x++)
		{			
			// Left band: hue 0 and brightness 1, with saturation rising from 0 at column 0 to
			// 69/70 at column 69.
			rgb = ColorUtils.HSBtoRGBA8888(0, x/(float)WIDTH_WB_SL, 1);
			
			px.setColor(rgb);     
			px.drawRectangle(x, 0, 1, px.getHeight());
		}
		
		for(int x = WIDTH_WB_SL; x < WIDTH_SL + WIDTH_WB_SL; x++)
		{
			// Centre band: hue from 0 to 469/470 across 470 columns, at full saturation and
			// brightness.
			rgb = ColorUtils.HSBtoRGBA8888((x - WIDTH_WB_SL) / (float)WIDTH_SL, 1, 1);
			
			px.setColor(rgb);     
			px.drawRectangle(x, 0, 1, px.getHeight());
		}	
		
		for(int x = WIDTH_SL + WIDTH_WB_SL; x < 2*WIDTH_SL + WIDTH_WB_SL; x++)
		{
			// Right band: hue 0 at full saturation, with brightness falling from 1 toward 0.
			rgb = ColorUtils.HSBtoRGBA8888(0, 1, 1 - (x - (WIDTH_WB_SL + WIDTH_SL)) / (float)WIDTH_WB_SL);
			
			px.setColor(rgb);     
			px.drawRectangle(x, 0, 1, px.getHeight());
		}
		
        // The texture holds its own copy of the pixels, so the Pixmap can be freed.
        texBallSlider = new Texture(px);
        px.dispose();
	}
	
	public void resume()
	{
		// Paints the same gradient again and points texBallSlider at a new texture.
		Pixmap px = new Pixmap(WIDTH_SL + 2*WIDTH_WB_SL, HEIGHT_SL, Pixmap.Format.RGBA8888);
		
		int rgb;
		
		for(int x = 0; x < WIDTH_WB_SL; x++)
		{			
			rgb = ColorUtils.HSBtoRGBA8888(0, x/(float)WIDTH_WB_SL, 1);
			
			px.setColor(rgb);     
			px.drawRectangle(x, 0, 1, px.getHeight());
		}
		
		for(int x = WIDTH_WB_SL; x < WIDTH_SL + WIDTH_WB_SL; x++)
		{
			rgb = ColorUtils.HSBtoRGBA8888((x - WIDTH_WB_SL) / (float)WIDTH_SL, 1, 1);
			
			px.setColor(rgb);     
			px.drawRectangle(x, 0, 1, px.getHeight());
		}	
		
		for(int x = WIDTH_SL + WIDTH_WB_SL; x < 2*WIDTH_SL + WIDTH_WB_SL; x++)
		{
			rgb = ColorUtils.HSBtoRGBA8888(0, 1, 1 - (x - (WIDTH_WB_SL + WIDTH_SL)) / (float)WIDTH_WB_SL);
			
			px.setColor(rgb);     
			px.drawRectangle(x, 0, 1, px.getHeight());
		}
		
		texBallSlider = new Texture(px);
		px.dispose();
	}
	
	public void dispose()
	{
		texBallSlider.dispose();
	}
	
	public void update(float deltaTime)
	{
		
	}
	
	public void present(SpriteBatch batch, float deltaTime)
	{
		update(deltaTime);
		
		batch.draw(res.texFonSlider, X_SL , Y_SL);
		
		// The gradient sits 7 px inside the background on the left and bottom, matching the
		// offsets in the contains methods.
		batch.draw(texBallSlider, X_SL + BORDER_SL, Y_SL + BORDER_SL);

	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) 
	{
		// Maps screen pixels into the WIN_WIDTH_CONST by WIN_HEIGHT_CONST space using the svX,
		// svY, svW, svH viewport values, flipping y because screen y runs downward; the integer
		// division truncates.
		int touthX = (screenX - GameRenderer.svX) * GameRenderer.WIN_WIDTH_CONST / GameRenderer.svW, touthY = GameRenderer.WIN_HEIGHT_CONST - (screenY - GameRenderer.svY) * GameRenderer.WIN_HEIGHT_CONST / GameRenderer.svH;
	
		int rgb;
		
		// Example: a touch 235 px into the centre band gives hue 235/470 = 0.5, 35 px into the
		// left band gives saturation 0.5, and 35 px into the right band gives brightness 0.5.
		if(containsCenter(touthX, touthY))
		{
			rgb = ColorUtils.HSBtoRGBA8888((touthX - X_SL - BORDER_SL - WIDTH_WB_SL) / WIDTH_SL, 1, 1);
			listener.setColorRGB(rgb);
		}	
		else if(containsLeft(touthX, touthY))
		{
			rgb = ColorUtils.HSBtoRGBA8888(0, (touthX - X_SL - BORDER_SL) / WIDTH_WB_SL, 1);
			listener.setColorRGB(rgb);
		}
		else if(containsRight(touthX, touthY))
		{
			rgb = ColorUtils.HSBtoRGBA8888(0, 1, 1 - (touthX - X_SL - BORDER_SL - WIDTH_WB_SL - WIDTH_SL) / WIDTH_WB_SL);
			listener.setColorRGB(rgb);
		}
		
		return false;
	}
	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{

		// Same mapping as touchDown, so dragging updates the colour continuously.
		int touthX = (screenX - GameRenderer.svX) * GameRenderer.WIN_WIDTH_CONST / GameRenderer.svW, touthY = GameRenderer.WIN_HEIGHT_CONST - (screenY - GameRenderer.svY) * GameRenderer.WIN_HEIGHT_CONST / GameRenderer.svH;
	
		int rgb;
		
		if(containsCenter(touthX, touthY))
		{
			rgb = ColorUtils.HSBtoRGBA8888((touthX - X_SL - BORDER_SL - WIDTH_WB_SL) / WIDTH_SL, 1, 1);
			listener.setColorRGB(rgb);
		}	
		else if(containsLeft(touthX, touthY))
		{
			rgb = ColorUtils.HSBtoRGBA8888(0, (touthX - X_SL - BORDER_SL) / WIDTH_WB_SL, 1);
			listener.setColorRGB(rgb);
		}
		else if(containsRight(touthX, touthY))
		{
			rgb = ColorUtils.HSBtoRGBA8888(0, 1, 1 - (touthX - X_SL - BORDER_SL - WIDTH_WB_SL - WIDTH_SL) / WIDTH_WB_SL);
			listener.setColorRGB(rgb);
		}
		
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{	

		return false;
	}
	
	public boolean containsLeft(int touthX, int touthY)
	{
		// The bounds are strict, so a touch exactly on a band edge matches no band and sends no
		// colour.
		return (touthX > X_SL + BORDER_SL && touthX <  X_SL + BORDER_SL + WIDTH_WB_SL &&
				touthY > Y_SL + BORDER_SL && touthY <  Y_SL + BORDER_SL + HEIGHT_SL);			
	}
	
	public boolean containsCenter(int touthX, int touthY)
	{
		return (touthX > X_SL + BORDER_SL + WIDTH_WB_SL && touthX <  X_SL + BORDER_SL + WIDTH_WB_SL +  WIDTH_SL &&
				touthY > Y_SL + BORDER_SL && touthY <  Y_SL + BORDER_SL + HEIGHT_SL);			
	}
	
	public boolean containsRight(int touthX, int touthY)
	{
		return (touthX > X_SL + BORDER_SL + WIDTH_WB_SL + WIDTH_SL && 
				touthX <  X_SL + BORDER_SL + WIDTH_SL + (2*WIDTH_WB_SL) &&
				touthY > Y_SL + BORDER_SL && touthY <  Y_SL + BORDER_SL + HEIGHT_SL);			
	}
}
