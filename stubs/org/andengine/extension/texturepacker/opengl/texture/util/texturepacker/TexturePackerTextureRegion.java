package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

/** Stand-in for the AndEngine TexturePacker extension's region. */
public class TexturePackerTextureRegion extends TextureRegion {
	public TexturePackerTextureRegion(BitmapTextureAtlas texture, float x, float y, float width, float height) {
		super(texture, x, y, width, height);
	}
}
