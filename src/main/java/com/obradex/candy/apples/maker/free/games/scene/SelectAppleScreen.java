package com.obradex.candy.apples.maker.free.games.scene;

import com.obradex.candy.apples.maker.free.games.manager.ResourceManager;
import com.obradex.candy.apples.maker.free.games.manager.SceneManager;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Scene where the player chooses one of two apples. Regions: 0 and 1 the apples, 2 the next arrow.
 */
public class SelectAppleScreen extends Scene {
	private TextureRegion bgRegion;
	Sprite Bg;
	Sprite next_arrow;
	/**
	 * The index is 0 or 1, but count stores it as 1 or 2.
	 */
	Sprite[] apple = new Sprite[2];
	// The chosen apple, 1 or 2, as the dipping scene reads it.
	public int count;

	public static SelectAppleScreen getInstance() {
		return SceneManager.getInstance().getSelectAppleScreenInstance();
	}

	public void createSelectAppleScene() {
		setOnAreaTouchTraversalFrontToBack();
		Bg();
		Apples();
		NextArrow();
	} //end createSelectAppleScene

	private void Bg() { // background
		bgRegion = ResMgr().getSimpleRegion(480, 800, "gfx/scene_SelectApple/bg.png");
		Bg = new Sprite(0, 0, 480, 800, bgRegion, ResourceManager.getInstance().vbom);
		attachChild(Bg);
	} //end Bg

	private void Apples() {
		for (int i = 0; i < apple.length; i++) {
			final int appleVal = i + 1;
			// The apples sit at x 60 and 260.
			apple[i] = new Sprite(60 + 200 * i, 250, ResMgr().selecAppleRegion[ i ], ResMgr().vbom) {
				public boolean onAreaTouched(TouchEvent e, float arg1, float arg2) {
				if (e.isActionDown()) {
					// A later tap just replaces the choice.
					count = appleVal;
					// The visibility check ensures the arrow is registered only once, however many
					// apples are tapped.
					if (!next_arrow.isVisible()) {
						next_arrow.setVisible(true);
						registerTouchArea(next_arrow);
					} //end if
				} // end if
				return true;
			}}; //end new Sprite
			attachChild(apple[i]);
			registerTouchArea(apple[i]);
		} //end for
	} //end Apples

	private void NextArrow() { // next button
		next_arrow = new Sprite(300, 660, ResMgr().selecAppleRegion[ 2 ], ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float arg1, float arg2) {
			if (e.isActionDown()) {
			     SceneMgr().creatDippingAppleScene();
			     // The arrow stays visible but takes no second tap, so the dipping scene is
			     // created once.
			     unregisterTouchArea(next_arrow);
			     if(ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){SoundClass.getInstance().next.play();}
			} // end if
			return true;
		}}; //end new Sprite
		attachChild(next_arrow);
		// Hidden and not registered until an apple is chosen.
		next_arrow.setVisible(false);
		// The arrow sways from x 290 to 320 in 0.2 s and back in 0.3 s, a 0.5 s loop. Its x of 300
		// is overridden by the first move.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.2f, 290, 320), new MoveXModifier(0.3f, 320, 290))));
	} //end NextArrow

	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
		}

	private SceneManager SceneMgr() {
		return SceneManager.getInstance();
		}
}
