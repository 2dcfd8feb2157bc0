/*
 * Draws a time value in digit images, like the single-number digit renderer, with one more field
 * N_COUNT that sets a minimum digit count. setNumber stores the value, padding width, position,
 * scale and anchor, and present sends them to the routine for that anchor. Only the right-anchored
 * routine uses N_COUNT: it adds leading zeros so that, for example, 7 with N_COUNT 2 shows as
 * "07". The left and centre routines draw the plain number. Digit d comes from grid cell [d /
 * rowSize][d % rowSize]. setNumber must be called before present, or the switch throws on a null
 * anchor.
 */
package com.selraren.basketpro;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class NumericTime {

	private int N = 0;
	/**
	 * Minimum number of digits the right-anchored draw shows. Zero or less adds no padding.
	 */
	private int N_COUNT = 0;

	private TextureRegion[][] texture;
	private int u, v, frameIndex;
	private int totalFrames = 1;
	private TextureRegion tempRegion;
	private int rowSize, colSize;

	private float posX;
	private float posY;
	private float delta;
	private Numeric.AnchorMode anchor;

	public NumericTime(Texture txt, int width, int height, int column, int row, int NUMBER_IN_IMAGE) {
		colSize = column;
		rowSize = row;
		totalFrames = NUMBER_IN_IMAGE;
		texture = TextureRegion.split(txt, width / rowSize, height / colSize);
	}

	public void setNumber(int _number, int n_count, float position_x, float position_y, float sizeTexture,
			Numeric.AnchorMode _anchor) {
		N = _number;
		N_COUNT = n_count;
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
	 * count_number counts the digits drawn so far, so the padding loop below knows how many zeros
	 * are still needed.
	 */
	private void drawTextRight(SpriteBatch sb, int score, float x, float y, float text_scale) {
		int count_number = 0;
		if (score != 0) {

			while (score > 0) {
				frameIndex = score % 10;
				u = (frameIndex / rowSize);
				v = (frameIndex % rowSize);

				tempRegion = texture[u][v];
				score /= 10;
				sb.draw(tempRegion, x, y);
				x = x - tempRegion.getRegionWidth() * text_scale;
				count_number++;
			}

			// pad with leading zeros up to N_COUNT digits
			while (count_number < N_COUNT) {
				frameIndex = 0;
				u = (frameIndex / rowSize);
				v = (frameIndex % rowSize);

				tempRegion = texture[u][v];
				sb.draw(tempRegion, x, y);
				x = x - tempRegion.getRegionWidth() * text_scale;
				count_number++;
			}
		} else {
			// A value of 0 is drawn as N_COUNT zeros. If N_COUNT is 0 or less, nothing is drawn at
			// all.
			while (count_number < N_COUNT) {
				frameIndex = 0;
				u = (frameIndex / rowSize);
				v = (frameIndex % rowSize);

				tempRegion = texture[u][v];
				sb.draw(tempRegion, x, y);
				x = x - tempRegion.getRegionWidth() * text_scale;
				count_number++;
			}
		}
	}

	/**
	 * Draws digits left to right by reversing the number into tempN first. Reversal drops trailing
	 * zeros (500 becomes 5), so count_0 keeps them and they are drawn after the reversed digits.
	 */
	private void drawTextLeft(SpriteBatch sb, int score, float x, float y, float text_scale) {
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
					// An inner zero that survived the reversal, so it is no longer counted as
					// trailing.
					count_0--;
				}
				u = (frameIndex / rowSize);
				v = (frameIndex % rowSize);

				tempRegion = texture[u][v];
				tempN /= 10;
				sb.draw(tempRegion, x, y);
				x = x + tempRegion.getRegionWidth() * text_scale;
			}

			while (count_0 > 0) {
				tempRegion = texture[0][0];
				sb.draw(tempRegion, x, y);
				x = x + tempRegion.getRegionWidth() * text_scale;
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
	 * N_COUNT padding is not applied here. The first position is x + (countN/2 - 1) * w * scale,
	 * which centres the digit span on x. For example, 2 digits with w = 10 and scale 1 start at x
	 * and then x-10.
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
