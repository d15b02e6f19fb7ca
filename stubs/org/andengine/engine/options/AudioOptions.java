package org.andengine.engine.options;

/** Stand-in for AndEngine's AudioOptions: whether the game asks for music. */
public class AudioOptions {
	private boolean needsMusic;

	public AudioOptions setNeedsMusic(boolean needsMusic) {
		this.needsMusic = needsMusic;
		return this;
	}

	public boolean needsMusic() {
		return needsMusic;
	}
}
