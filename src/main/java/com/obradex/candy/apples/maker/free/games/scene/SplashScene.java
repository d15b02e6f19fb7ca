/*
 * Shows the splash: createScene loads a 480 x 800 image through the resource manager and attaches
 * it as one full-screen sprite, which is the whole scene.
 */
package com.obradex.candy.apples.maker.free.games.scene;

import com.obradex.candy.apples.maker.free.games.manager.ResourceManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * The splash image shown while the game starts.
 */
public class SplashScene extends Scene {
	private TextureRegion splashRegion;
	Sprite splash;

	public void createScene() {
		splashRegion = ResMgr().getSimpleRegion(480, 800, "gfx/splash.png");
		splash = new Sprite(0, 0, 480, 800, splashRegion, ResMgr().vbom);
		attachChild(splash);
	} //end createScene

	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
		}
}
