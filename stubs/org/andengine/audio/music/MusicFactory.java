package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Stand-in for AndEngine's MusicFactory: the asset must exist; it is not decoded. */
public class MusicFactory {
	public static Music createMusicFromAsset(MusicManager musicManager, Context context, String path)
			throws IOException {
		// Only opens the asset; AndEngine's builds a media player from it.
		context.getAssets().open(path).close();
		return new Music();
	}
}
