package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the AndEngine TexturePacker extension's library: a pack's regions by id. */
public class TexturePackTextureRegionLibrary {
	private final Map<Integer, TexturePackerTextureRegion> regions = new HashMap<>();

	public void put(int id, TexturePackerTextureRegion region) {
		regions.put(id, region);
	}

	/** Null for an id the pack lacks. */
	public TexturePackerTextureRegion get(int id) {
		return regions.get(id);
	}
}
