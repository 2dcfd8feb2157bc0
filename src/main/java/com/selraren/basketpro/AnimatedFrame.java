/*
 * Cuts a texture into equal tiles and returns the tile to draw for the current time, stepping
 * forward in a loop or back and forth. Each getKeyFrame call adds the frame's delta time, so it
 * belongs once per render; setAnimation sets rate, loop count and end listener, and FRAME mode,
 * the default, always shows tile 0.
 */
package com.selraren.basketpro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selraren.basketpro.interfaces.IAnimationEndListener;

public class AnimatedFrame {

	public static enum AnimationMode {
		LOOP, PINGPONG, FRAME
	};

	private int row, col;
	private int rowSize, colSize;
	private int totalFrames = 1;
	private TextureRegion[][] texture;
	private float timeCount;
	private float framesPerSecond;
	private float frameDuration;
	private int frameIndex;
	private int loop;
	private boolean isSend=false;

	// for ping pong
	private int direction;
	private int bounceBase;

	private AnimationMode mode;
	
	private int startIndex;
	
	private IAnimationEndListener endListener;

	public AnimatedFrame(Texture txt, int width, int height, int frameCols,
			int frameRows, int totalFrames) {
		this.colSize = frameCols;
		this.rowSize = frameRows;
		this.totalFrames = totalFrames;

		// Tile width is width over frameRows and tile height is height over frameCols, so a 256 by
		// 128 sheet with frameRows 4 and frameCols 2 gives 64 by 64 tiles.
		texture = TextureRegion.split(txt, width / this.rowSize, height
				/ this.colSize);
		this.timeCount = 0;
		this.frameIndex = 0;
		this.mode = AnimationMode.FRAME;
	}

	public void setAnimation(float framesPerSecond, AnimationMode mode,
			int loop,int startIndex,IAnimationEndListener endListener) {
		this.framesPerSecond = framesPerSecond;
		this.frameDuration = 1f / framesPerSecond;
		this.loop = loop;
		this.direction = 1;
		this.bounceBase = 1;
		this.mode = mode;
		this.endListener=endListener;
		this.timeCount = 0;
		this.frameIndex = startIndex;
		this.isSend=false;
		
	}

	public void resetAnimation() {
		this.loop = 0;
		this.timeCount = 0;
		this.frameIndex = 0;
	}

	public void stopAnimation() {
	}

	public TextureRegion getKeyFrame() {
		TextureRegion result = null;
		switch (mode) {
		case LOOP:
			result = getFrameLoop();
			break;
		case PINGPONG:
			result = getFramePingPong();
			break;
		case FRAME:
			result = getFrame(0);
			break;
		default:
			result = getFrameLoop();
			break;
		}
		return result;
	}

	public TextureRegion getFrame(int index) {
		// rowSize serves as tiles per row: with rowSize 4, index 6 gives row 1, column 2.
		row = index / rowSize;
		col = index % rowSize;
		return texture[row][col];
	}
	
	public int getIndexFrame() {
		return frameIndex;
	}
	

	private TextureRegion getFrameLoop() {
		// loop counts the remaining passes: -1 repeats forever, a positive value counts down at
		// each wrap, and 0 holds the last frame. With 4 frames and loop 2, frames 0 to 3 play
		// twice and then frame 3 stays.
		if ((loop > 0) || (loop == -1)) {
			if(!Data.PAUSE_GAME)
			timeCount += Gdx.graphics.getDeltaTime();
			if (timeCount > frameDuration) {
				timeCount=0;
				if (frameIndex < totalFrames - 1) {
					frameIndex++;
				} else {
					if (loop != -1)
						loop--;
					frameIndex = 0;
				}
			}
		}
		if(loop==0)
		{
			frameIndex=totalFrames-1;
			// isSend makes the listener fire only once per setAnimation call.
			if(endListener!=null)
			if(!isSend)
			{	
				endListener.OnEndAnimation();
				isSend=true;
				
			}				
		}

		row = frameIndex / rowSize;
		col = frameIndex % rowSize;
		return texture[row][col];
	}

	private TextureRegion getFramePingPong() {
		if ((loop > 0) || (loop == -1)) {
			if(!Data.PAUSE_GAME)
			timeCount += Gdx.graphics.getDeltaTime();
			if (timeCount > frameDuration) {
				timeCount=0;
				// bounceBase switches between 1 and 0, so the test is frameIndex < totalFrames-1
				// going forward and frameIndex > 0 going back; with 3 frames the indices run
				// 0,1,2,1,0,1, and each turn uses up one loop.
				if (direction * frameIndex < bounceBase * (totalFrames - 1)) {
					frameIndex += direction;
				} else {
					if (loop != -1)
						loop--;
					direction *= -1;
					frameIndex += direction;
					bounceBase = (bounceBase + 1) % 2;
				}
			}
		}
		if(loop==0)
		{
			frameIndex=totalFrames-1;
			if(endListener!=null)
			if(!isSend)
			{				
				endListener.OnEndAnimation();
				isSend=true;
				// Tile 0 is returned on the call that fires the listener; later calls return the
				// last tile.
				row = 0;
				col = 0;
				return texture[row][col];
				
			}	
		}
		
		row = frameIndex / rowSize;
		col = frameIndex % rowSize;
		return texture[row][col];
	}
}
