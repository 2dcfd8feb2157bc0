package com.selraren.basketpro;

import com.badlogic.gdx.graphics.Color;

/**
 * Colour conversions for the colour sliders: hue, saturation and brightness to a packed RGBA8888
 * int (red in the top byte, opaque alpha in the lowest), and back to a Color.
 */
public final class ColorUtils {

	private ColorUtils() {}

	/**
	 * Hue runs in [0, 1) round the colour wheel from red; saturation and brightness in [0, 1].
	 */
	public static int HSBtoRGBA8888(float hue, float saturation, float brightness) {
		// Color.fromHsv takes hue in degrees, so the [0, 1) hue is scaled by 360: 0.5 becomes 180.
		// Alpha 1 keeps the result opaque.
		return Color.rgba8888(new Color(0, 0, 0, 1).fromHsv(hue * 360f, saturation, brightness));
	}

	public static Color rgba8888ToColor(int rgba8888) {
		return new Color(rgba8888);
	}
}
