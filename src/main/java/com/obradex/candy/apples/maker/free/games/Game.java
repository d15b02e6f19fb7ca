package com.obradex.candy.apples.maker.free.games;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obradex.candy.apples.maker.free.games.manager.ResourceManager;
import com.obradex.candy.apples.maker.free.games.manager.SceneManager;
import com.obradex.candy.apples.maker.free.games.manager.SceneManager.SceneType;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The activity that starts the game: a 480 x 800 portrait camera with the HUD the exit dialogs
 * attach to, the splash, then the menu after a few seconds.
 */
public class Game extends BaseGameActivity {
	/**
	 * The camera is 480 x 800; Player and the test taps use these same coordinates.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;
	// Google's published test unit, which serves only test ads.
	private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
	private Camera camera;
	public HUD hud;
	private InterstitialAd interstitial;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		hud = new HUD();
		// The HUD must be set before the options are built, since the dialogs attach to it and
		// take touches before the scene does.
		camera.setHUD(hud);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// Without this, the engine's getMusicManager throws, and SoundClass fails on first use.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Must run before the splash is created, because every scene and SoundClass read
		// ResourceManager.
		ResourceManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AD_UNIT_ID);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// The splash stays for 3 seconds, then the menu replaces it.
		mEngine.registerUpdateHandler(new TimerHandler(3f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Removing the handler keeps it out of the engine's list, so the menu is created
				// only once.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	public SharedPreferences getSharedPreferences() {
		// Android names this preferences file after the activity class, so renaming Game loses the
		// saved soundInfo.
		return getPreferences(MODE_PRIVATE);
	}

	/** Shows the interstitial if one has loaded, and asks for the next. */
	public void admobInterstial() {
		// Ad calls must run on the main thread; touches reach this from the engine.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
				// Nothing is loaded before the first call, so the first call only requests an ad,
				// and each later call shows the one requested before.
				interstitial.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the exit dialog on the boiling and dipping scenes, which have one.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneType sceneType = SceneManager.getInstance().getCurSceneType();
			if (sceneType == SceneType.Scene_BoilMixture) {
				SceneManager.getInstance().getBoilingMixtureSceneInstance().appearDialog();
				return true;
			}
			if (sceneType == SceneType.Scene_DippingFruit) {
				SceneManager.getInstance().getDippingAppleSceneInstance().appearDialog();
				return true;
			}
		}
		// Back on any other scene goes to Android, which finishes the activity.
		return super.onKeyDown(keyCode, event);
	}
}
