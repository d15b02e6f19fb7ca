package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's AnimatedSprite: shows one tile at a time; an animation steps through
 * the given frames by their durations (ms), for the given loops (then holds the last) or for ever.
 */
public class AnimatedSprite extends Sprite {
	private long[] durations;
	private int[] frames;
	private int loopCount, currentTile;
	private float elapsedMs;

	public AnimatedSprite(float x, float y, float width, float height, TiledTextureRegion region,
			VertexBufferObjectManager vbom) {
		super(x, y, width, height, region.getTextureRegion(0), vbom);
	}

	public AnimatedSprite(float x, float y, TiledTextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, region.getTextureRegion(0), vbom);
	}

	public void animate(long[] durations, int[] frames) {
		animate(durations, frames, -1);
	}

	public void animate(long[] durations, int[] frames, int loopCount) {
		this.durations = durations;
		this.frames = frames;
		this.loopCount = loopCount;
		elapsedMs = 0;
		currentTile = frames[0];
	}

	public int getCurrentTileIndex() {
		return currentTile;
	}

	@Override
	public void onUpdate(float seconds) {
		super.onUpdate(seconds);
		if (frames == null) {
			return;
		}
		elapsedMs += seconds * 1000;
		long loop = 0;
		for (long duration : durations) {
			loop += duration;
		}
		// A loopCount of 0 holds the last frame at once here; AndEngine plays the frames once.
		float at = loopCount >= 0 && elapsedMs >= loop * loopCount ? loop - 1 : elapsedMs % loop;
		for (int i = 0; i < frames.length; i++) {
			at -= durations[i];
			if (at < 0) {
				currentTile = frames[i];
				return;
			}
		}
	}
}
