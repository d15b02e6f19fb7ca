package com.obradex.candy.apples.maker.free.games.scene;

import com.obradex.candy.apples.maker.free.games.manager.ResourceManager;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;

import java.io.IOException;

/**
 * The game's two sounds, made once through the engine's music manager: "next" for each step
 * forward, and the clock that ticks while the mixture boils.
 */
public class SoundClass {
	private static SoundClass INSTANCE;
	public Music next, clockSound;

	public static SoundClass getInstance() {
		// Built on first use, which must come after ResourceManager is prepared and the engine has
		// music enabled.
		if (INSTANCE == null) {
			INSTANCE = new SoundClass();
		}
		return INSTANCE;
	}

	private SoundClass() {
		next = createMusic("sfx/next.wav");
		clockSound = createMusic("sfx/clock.wav");
	}

	private Music createMusic(String path) {
		try {
			return MusicFactory.createMusicFromAsset(ResMgr().engine.getMusicManager(), ResMgr().activity, path);
		} catch (IOException e) {
			e.printStackTrace();
			// A missing asset leaves that sound null.
			return null;
		}
	}

	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
		}
}
