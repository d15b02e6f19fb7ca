package com.obradex.candy.apples.maker.free.games.scene;

import com.obradex.candy.apples.maker.free.games.manager.ResourceManager;
import com.obradex.candy.apples.maker.free.games.manager.SceneManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * The menu: play opens the candy choice, and the sound button mutes or unmutes the game. Regions:
 * 0 background, 1 play, 2 sound button, 3 its muted mark.
 */
public class MenuScene extends Scene {
	Sprite Bg, play_button, sound_button, sound_off;

	public void createMenuScene() {
		setOnAreaTouchTraversalFrontToBack();
		Bg();
		PlayButton();
		SoundButton();
	} //end createMenuScene

	private void Bg() { // background
		Bg = new Sprite(0, 0, 480, 800, ResMgr().menuSceneRegion[ 0 ], ResMgr().vbom);
		attachChild(Bg);
	} //end Bg

	private void PlayButton() { // play button
		play_button = new Sprite(140, 400, ResMgr().menuSceneRegion[ 1 ], ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float arg1, float arg2) {
			if (e.isActionDown()) {
			     SceneMgr().createSelectCandyScene();
			     // Unregistered after the first tap, so that further taps don't create the candy
			     // scene again.
			     unregisterTouchArea(play_button);
			     // A missing key reads 0, so sound is on until the player mutes it.
			     if(ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){SoundClass.getInstance().next.play();}
			} // end if
			return true;
		}}; //end new Sprite
		attachChild(play_button);
		registerTouchArea(play_button);
	} //end PlayButton

	private void SoundButton() { // sound on and off
		sound_button = new Sprite(370, 680, ResMgr().menuSceneRegion[ 2 ], ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float arg1, float arg2) {
			if (e.isActionDown()) {
				// soundInfo 1 mutes the game, 0 turns the sound on.
				int soundInfo = 1 - ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0);
				// commit writes at once, so the next read and the play buttons see the new value.
				ResMgr().activity.getSharedPreferences().edit().putInt("soundInfo", soundInfo).commit();
				sound_off.setVisible(soundInfo == 1);
			} // end if
			return true;
		}}; //end new Sprite
		attachChild(sound_button);
		registerTouchArea(sound_button);

		// The muted mark sits over the button while soundInfo is 1.
		sound_off = new Sprite(0, 0, ResMgr().menuSceneRegion[ 3 ], ResMgr().vbom);
		// As a child, the mark sits at the button's own origin and moves with it.
		sound_button.attachChild(sound_off);
		// Starts from the saved value, so a mute survives a restart.
		sound_off.setVisible(ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) == 1);
	} //end SoundButton

	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
		}

	private SceneManager SceneMgr() {
		return SceneManager.getInstance();
		}
}
