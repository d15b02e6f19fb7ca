package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Sprite: a rectangle showing a texture region. Hits are tested on its
 * rectangle in scene space, so at scale 0 (its own or a parent's) it can't be touched or hit.
 */
public class Sprite extends Entity implements ITouchArea {
	private final TextureRegion region;

	public Sprite(float x, float y, float width, float height, TextureRegion region,
			VertexBufferObjectManager vbom) {
		super(x, y, width, height);
		this.region = region;
	}

	public Sprite(float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
		this(x, y, region.getWidth(), region.getHeight(), region, vbom);
	}

	public TextureRegion getTextureRegion() {
		return region;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		return false;
	}

	@Override
	public boolean contains(float sceneX, float sceneY) {
		float[] r = sceneRectangle();
		return r[0] < sceneX && sceneX < r[2] && r[1] < sceneY && sceneY < r[3];
	}

	public boolean collidesWith(Sprite other) {
		float[] a = sceneRectangle(), b = other.sceneRectangle();
		return a[0] < a[2] && a[1] < a[3] && b[0] < b[2] && b[1] < b[3]
				&& a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	/**
	 * Rotation is ignored here, unlike AndEngine, whose hit tests use the turned rectangle.
	 */
	private float[] sceneRectangle() {
		float[] topLeft = convertLocalToSceneCoordinates(0, 0);
		float[] bottomRight = convertLocalToSceneCoordinates(getWidth(), getHeight());
		return new float[] {topLeft[0], topLeft[1], bottomRight[0], bottomRight[1]};
	}
}
