package org.andengine.audio.music;

/** Stand-in for AndEngine's MusicManager: the device's audio is not rebuilt, so it holds nothing. */
public class MusicManager {
}
