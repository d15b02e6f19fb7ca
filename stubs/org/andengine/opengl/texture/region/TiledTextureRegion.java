package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Stand-in for AndEngine's TiledTextureRegion: the tiles of a texture, in order. */
public class TiledTextureRegion {
	private final TextureRegion[] tiles;

	public TiledTextureRegion(BitmapTextureAtlas texture, TextureRegion... tiles) {
		this.tiles = tiles;
	}

	public int getTileCount() {
		return tiles.length;
	}

	public TextureRegion getTextureRegion(int tile) {
		return tiles[tile];
	}
}
