/*
 * Draws a non-negative integer as a row of digit images cut from one sprite-sheet texture. The
 * constructor splits the sheet into a grid, setNumber stores the value, position, spacing scale
 * and anchor, and present then draws it each frame with the routine for that anchor. Each routine
 * maps a digit d to grid cell [d / rowSize][d % rowSize], so digit frames must sit in order, row
 * by row, from the top-left cell. setNumber must run before present, because a switch on a null
 * anchor throws NullPointerException.
 */
package com.selraren.basketpro;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Numeric {

	private int N = 0;

	/**
	 * Grid of digit frames from TextureRegion.split, indexed [row][column].
	 */
	private TextureRegion[][] texture;
	private int u, v, frameIndex;
	private int totalFrames = 1;
	private TextureRegion tempRegion;
	private int rowSize, colSize;

	private float posX;
	private float posY;
	private float delta;
	private AnchorMode anchor;

	public enum AnchorMode {
		LEFT, RIGHT, CENTER
	}

	public Numeric(Texture txt, int width, int height, int column, int row, int NUMBER_IN_IMAGE) {
		colSize = column;
		rowSize = row;
		totalFrames = NUMBER_IN_IMAGE;
		// Each cell is width / rowSize wide and height / colSize tall, so rowSize is the number of
		// cells across the sheet.
		texture = TextureRegion.split(txt, width / rowSize, height / colSize);
	}

	public void setNumber(int _number, float position_x, float position_y, float sizeTexture, AnchorMode _anchor) {
		N = _number;
		posX = position_x;
		posY = position_y;
		delta = sizeTexture;
		anchor = _anchor;
	}

	public void present(SpriteBatch sb, float deltaTime) {
		switch (anchor) {
		case RIGHT:
			drawTextRight(sb, N, posX, posY, delta);
			break;
		case LEFT:
			drawTextLeft(sb, N, posX, posY, delta);
			break;
		case CENTER:
			drawTextCenter(sb, N, posX, posY, delta);
			break;
		default:
			drawTextLeft(sb, N, posX, posY, delta);
		}
	}

	/**
	 * The right edge stays fixed: the lowest digit is drawn at x, and each higher digit goes one
	 * scaled cell width further left. A negative score is non-zero but skips the loop, so nothing
	 * is drawn.
	 */
	private void drawTextRight(SpriteBatch sb, int score, float x, float y, float text_scale) {
		if (score != 0) {
			while (score > 0) {
				frameIndex = score % 10;
				// With rowSize 5, digit 7 gives u = 1 and v = 2, the third cell of the second row.
				u = (frameIndex / rowSize);
				v = (frameIndex % rowSize);

				tempRegion = texture[u][v];
				score /= 10;
				sb.draw(tempRegion, x, y);
				x = x - tempRegion.getRegionWidth() * text_scale;
			}
		} else {
			frameIndex = score;
			u = (frameIndex / rowSize);
			v = (frameIndex % rowSize);

			tempRegion = texture[u][v];
			sb.draw(tempRegion, x, y);
		}
	}

	/**
	 * The left edge stays fixed, so digits are drawn in reading order. For 120 the reversal gives
	 * tempN = 21, which draws 1 and then 2. count_0 ends at 1, and one zero is added after them.
	 */
	private void drawTextLeft(SpriteBatch sb, int score, float x, float y, float scale) {
		long tempN = 0;
		int count_0 = 0;

		if (score != 0) {
			// reverse the digits; trailing zeros are lost here and drawn afterwards via count_0
			while (score > 0) {
				frameIndex = score % 10;

				if (frameIndex == 0) {
					count_0++;
				}

				tempN = tempN * 10 + frameIndex;
				score /= 10;
			}

			while (tempN > 0) {
				frameIndex = (int) (tempN % 10);

				if (frameIndex == 0) {
					// Zeros met here are inner zeros that survived the reversal, so they are taken
					// off the count of trailing zeros.
					count_0--;
				}
				u = (frameIndex / rowSize);
				v = (frameIndex % rowSize);

				tempRegion = texture[u][v];
				tempN /= 10;
				sb.draw(tempRegion, x, y);
				x = x + tempRegion.getRegionWidth() * scale;
			}

			while (count_0 > 0) {
				tempRegion = texture[0][0];
				sb.draw(tempRegion, x, y);
				x = x + tempRegion.getRegionWidth() * scale;
				count_0--;
			}
		} else {
			frameIndex = score;
			u = (frameIndex / rowSize);
			v = (frameIndex % rowSize);

			tempRegion = texture[u][v];
			sb.draw(tempRegion, x, y);
		}
	}

	/**
	 * Centres the number on x. The first draw position is x + (countN/2 - 1) * w * scale, where w
	 * is the width of cell [0][0]. With 3 digits, w = 20 and scale 1, the digits land at x+10,
	 * x-10 and x-30, a span from x-30 to x+30.
	 */
	private void drawTextCenter(SpriteBatch sb, int score, float x, float y, float text_scale) {
		int nScore = score;
		int countN = 0;

		if (nScore != 0) {
			while (nScore > 0) {
				nScore /= 10;
				countN++;
			}
		} else {
			countN = 1;
		}

		float center = x + 0.5f * countN * text_scale * texture[0][0].getRegionWidth() - texture[0][0].getRegionWidth()
				* text_scale;

		if (score != 0) {
			while (score > 0) {
				frameIndex = score % 10;
				u = (frameIndex / rowSize);
				v = (frameIndex % rowSize);

				tempRegion = texture[u][v];
				score /= 10;
				sb.draw(tempRegion, center, y);
				center -= tempRegion.getRegionWidth() * text_scale;
			}
		} else {
			frameIndex = score;
			u = (frameIndex / rowSize);
			v = (frameIndex % rowSize);

			tempRegion = texture[u][v];
			sb.draw(tempRegion, center, y);
		}
	}
}
