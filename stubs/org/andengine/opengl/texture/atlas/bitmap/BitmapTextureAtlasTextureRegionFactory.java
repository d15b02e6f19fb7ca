package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: a region takes the size of its
 * asset's image, which must exist.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context,
			String path, int x, int y) {
		return createTiledFromAsset(atlas, context, path, x, y, 1, 1).getTextureRegion(0);
	}

	/** The image is split into cols x rows tiles, row by row. */
	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context,
			String path, int x, int y, int cols, int rows) {
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		// The path is opened as given; AndEngine prefixes the factory's asset base path.
		try (InputStream in = context.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, size);
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing asset: " + path, e);
		}
		int width = size.outWidth / cols, height = size.outHeight / rows;
		TextureRegion[] tiles = new TextureRegion[cols * rows];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = new TextureRegion(atlas, x + i % cols * width, y + i / cols * height, width, height);
		}
		return new TiledTextureRegion(atlas, tiles);
	}
}
