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
 * Scene where the player chooses one of four candies. Regions: 0 to 3 the candies, 4 the next
 * arrow; mixture regions 0 to 3 the candies' mixtures.
 */
public class SelectCandyScene extends Scene {
	private TextureRegion bgRegion;
	Sprite Bg;
	Sprite next_arrow;
	Sprite[] candy = new Sprite[4], mixture = new Sprite[4];
	// count is the first boiling frame of the chosen candy (0, 4, 8 or 12), countVal its number.
	public int count, countVal;

	public static SelectCandyScene getInstance() {
		return SceneManager.getInstance().getSelectCandySceneInstance();
	}

	public void createSelectCandyScene() {
		setOnAreaTouchTraversalFrontToBack();
		Bg();
		Candies();
		NextArrow();
	} //end createSelectCandyScene

	private void Bg() { // background
		bgRegion = ResMgr().getSimpleRegion(480, 800, "gfx/scene_SelectCandy/bg.png");
		Bg = new Sprite(0, 0, 480, 800, bgRegion, ResourceManager.getInstance().vbom);
		attachChild(Bg);
	} //end Bg

	private void Candies() {
		for (int i = 0; i < candy.length; i++) {
			final int candyVal = i;
			// The candies sit at x 15, 133, 251 and 369.
			candy[i] = new Sprite(15 + 118 * i, 150, ResMgr().selectCandyRegion[ i ], ResMgr().vbom) {
				public boolean onAreaTouched(TouchEvent e, float arg1, float arg2) {
				if (e.isActionDown()) {
					countVal = candyVal;
					// Each candy has four boiling frames, so candy 2 gives count 8 and frames 8 to
					// 11.
					count = 4 * candyVal;
					for (int j = 0; j < mixture.length; j++) {
						// Only the chosen candy's mixture shows; picking another candy hides the
						// one before.
						mixture[j].setVisible(j == candyVal);
					}
					// The visibility check ensures the arrow is registered only once, however many
					// candies are tapped.
					if (!next_arrow.isVisible()) {
						next_arrow.setVisible(true);
						registerTouchArea(next_arrow);
					} //end if
				} // end if
				return true;
			}}; //end new Sprite
			attachChild(candy[i]);
			registerTouchArea(candy[i]);

			// All four mixtures share (90, 400) and start hidden. They are all built in this loop,
			// before any candy tap reads them.
			mixture[i] = new Sprite(90, 400, ResMgr().mixtureRegion[ i ], ResMgr().vbom);
			attachChild(mixture[i]);
			mixture[i].setVisible(false);
		} //end for
	} //end Candies

	private void NextArrow() { // next button
		next_arrow = new Sprite(300, 660, ResMgr().selectCandyRegion[ 4 ], ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float arg1, float arg2) {
			if (e.isActionDown()) {
			     SceneMgr().createBoilingMixtureScene();
			     // The arrow stays visible but takes no second tap, so the boiling scene is
			     // created once.
			     unregisterTouchArea(next_arrow);
			     if(ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){SoundClass.getInstance().next.play();}
			} // end if
			return true;
		}}; //end new Sprite
		attachChild(next_arrow);
		// Hidden and not registered until a candy is chosen.
		next_arrow.setVisible(false);
		// Same sway as the apple arrow: 290 to 320 and back every 0.5 s.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.2f, 290, 320), new MoveXModifier(0.3f, 320, 290))));
	} //end NextArrow

	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
		}

	private SceneManager SceneMgr() {
		return SceneManager.getInstance();
		}
}
