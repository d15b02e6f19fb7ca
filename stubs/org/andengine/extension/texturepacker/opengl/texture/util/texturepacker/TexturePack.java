package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Stand-in for the AndEngine TexturePacker extension's TexturePack: a texture and its named regions. */
public class TexturePack {
	private final BitmapTextureAtlas texture;
	private final TexturePackTextureRegionLibrary library;

	public TexturePack(BitmapTextureAtlas texture, TexturePackTextureRegionLibrary library) {
		this.texture = texture;
		this.library = library;
	}

	/** The renderer is not rebuilt, so there is no GPU to load the texture into. */
	public void loadTexture() {
	}

	public BitmapTextureAtlas getTexture() {
		return texture;
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return library;
	}
}
