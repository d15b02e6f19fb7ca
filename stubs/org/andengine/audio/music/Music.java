package org.andengine.audio.music;

/** Stand-in for AndEngine's Music: the device's audio is not rebuilt, so nothing is heard; it keeps whether it plays. */
public class Music {
	private boolean playing;

	public void play() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public void seekTo(int milliseconds) {
	}

	public boolean isPlaying() {
		return playing;
	}
}
