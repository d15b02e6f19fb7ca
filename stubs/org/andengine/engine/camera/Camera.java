package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

/** Stand-in for AndEngine's Camera: a fixed view of the scene, with the HUD over it. */
public class Camera {
	private final float width, height;
	private HUD hud;

	public Camera(float x, float y, float width, float height) {
		// x and y are dropped here; AndEngine's Camera keeps them.
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public HUD getHUD() {
		return hud;
	}

	public void setHUD(HUD hud) {
		this.hud = hud;
	}
}
