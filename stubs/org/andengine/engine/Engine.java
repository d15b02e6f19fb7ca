package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndEngine's Engine (AndEngine is served by no registry here). The update loop runs
 * on the main Looper, a frame about every 1/60 s: the engine's update handlers, the scene, then the
 * camera's HUD. Touches on the view become camera coordinates, for the HUD first, then the scene.
 * Nothing is drawn.
 */
public class Engine implements View.OnTouchListener {
	private final EngineOptions options;
	private final TextureManager textureManager = new TextureManager();
	private final VertexBufferObjectManager vbom = new VertexBufferObjectManager();
	private final MusicManager musicManager = new MusicManager();
	private final List<IUpdateHandler> updateHandlers = new ArrayList<>();
	private final Handler looper = new Handler(Looper.getMainLooper());
	private Scene scene;
	private long lastFrame;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			// Elapsed time comes from the Looper's clock, so idled test time drives timers and
			// modifiers; AndEngine runs its own update thread.
			onUpdate((now - lastFrame) / 1000f);
			lastFrame = now;
			looper.postDelayed(this, 16);
		}
	};

	public Engine(EngineOptions options) {
		this.options = options;
	}

	public void start() {
		lastFrame = SystemClock.uptimeMillis();
		looper.removeCallbacks(frame);
		looper.postDelayed(frame, 16);
	}

	public void stop() {
		looper.removeCallbacks(frame);
	}

	private void onUpdate(float seconds) {
		for (IUpdateHandler handler : new ArrayList<>(updateHandlers)) {
			handler.onUpdate(seconds);
		}
		if (scene != null) {
			scene.onUpdate(seconds);
		}
		HUD hud = options.getCamera().getHUD();
		if (hud != null) {
			hud.onUpdate(seconds);
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		Camera camera = options.getCamera();
		TouchEvent touch = new TouchEvent(event.getActionMasked(),
				event.getX() * camera.getWidth() / view.getWidth(),
				event.getY() * camera.getHeight() / view.getHeight());
		HUD hud = camera.getHUD();
		if ((hud == null || !hud.onSceneTouchEvent(touch)) && scene != null) {
			scene.onSceneTouchEvent(touch);
		}
		return true;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public void registerUpdateHandler(IUpdateHandler handler) {
		updateHandlers.add(handler);
	}

	public void unregisterUpdateHandler(IUpdateHandler handler) {
		updateHandlers.remove(handler);
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vbom;
	}

	/** As in AndEngine, music must have been asked for in the engine options. */
	public MusicManager getMusicManager() {
		if (!options.getAudioOptions().needsMusic()) {
			throw new IllegalStateException("Music was not enabled in the EngineOptions");
		}
		return musicManager;
	}
}
