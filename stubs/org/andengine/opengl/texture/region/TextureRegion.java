package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Stand-in for AndEngine's TextureRegion: a rectangle of a texture. Only its size is kept, since
 * where it sits in the texture matters to a renderer alone.
 */
public class TextureRegion {
	private final float width, height;

	public TextureRegion(BitmapTextureAtlas texture, float x, float y, float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
