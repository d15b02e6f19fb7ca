package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/**
 * Stand-in for AndEngine's EngineOptions. Full screen, orientation and resolution are the
 * manifest's and the window's here, so only the camera and the audio options are kept.
 */
public class EngineOptions {
	private final Camera camera;
	private final AudioOptions audioOptions = new AudioOptions();

	public EngineOptions(boolean fullscreen, ScreenOrientation orientation,
			RatioResolutionPolicy resolutionPolicy, Camera camera) {
		this.camera = camera;
	}

	public Camera getCamera() {
		return camera;
	}

	public AudioOptions getAudioOptions() {
		return audioOptions;
	}
}
