package org.andengine.opengl.texture;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Stand-in for AndEngine's TextureManager: the renderer is not rebuilt, so there is no GPU to load into. */
public class TextureManager {
	public boolean loadTexture(BitmapTextureAtlas texture) {
		// True here even for a texture already loaded; AndEngine returns false then.
		return true;
	}
}
