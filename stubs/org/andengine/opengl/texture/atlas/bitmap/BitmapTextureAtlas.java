package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/** Stand-in for AndEngine's BitmapTextureAtlas: a texture of the given size, for no GPU. */
public class BitmapTextureAtlas {
	public BitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions options) {
	}
}
