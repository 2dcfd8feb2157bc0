package com.selraren.basketpro;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

/**
 * Builds bitmap font data from a TrueType file through gdx-freetype; each generateData packs its
 * glyphs on the generator's own page, handed out by getTextureRegion.
 */
public class FontGenerator {
	private final FreeTypeFontGenerator generator;

	public FontGenerator(FileHandle fontFile) {
		generator = new FreeTypeFontGenerator(fontFile);
	}

	public FreeTypeBitmapFontData generateData(int size, String characters, boolean flip) {
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = size;
		parameter.characters = characters;
		parameter.flip = flip;
		FreeTypeBitmapFontData data = new FreeTypeBitmapFontData();
		generator.generateData(parameter, data);
		return data;
	}

	public void dispose() {
		generator.dispose();
	}

	public static class FreeTypeBitmapFontData extends FreeTypeFontGenerator.FreeTypeBitmapFontData {
		public TextureRegion getTextureRegion() {
			return regions.first();
		}
	}
}
