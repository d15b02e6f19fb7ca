package com.obradex.candy.apples.maker.free.games.scene;

import com.obradex.candy.apples.maker.free.games.manager.ResourceManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Scene where the dipped apple is decorated. Regions: 0 to 3 the first apple dipped in candy 0 to
 * 3, 4 to 7 the second apple likewise; the rest are decorations that the player drags onto it.
 */
public class DecoratingScene extends Scene {
	private TextureRegion bgRegion;
	Sprite Bg, dipped_apple;
	SelectAppleScreen selectApple;
	SelectCandyScene selectCandy;

	public void createDecorating() {
		setOnAreaTouchTraversalFrontToBack();
		selectCandy = SelectCandyScene.getInstance();
		selectApple = SelectAppleScreen.getInstance();
		// Binding keeps move events going to the sprite that took the down, even when the finger
		// outruns it.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);

		Bg();
		DippedApple();
		Decorations();
	} //end createDecorating

	private void Bg() { // background
		bgRegion = ResMgr().getSimpleRegion(480, 800, "gfx/scene_Decoration/bg.png");
		Bg = new Sprite(0, 0, 480, 800, bgRegion, ResourceManager.getInstance().vbom);
		attachChild(Bg);
	} //end Bg

	private void DippedApple() {
		// With count 1 or 2 and countVal 0 to 3, apple 2 with candy 2 gives 4 * 1 + 2 = 6. A count
		// of 0 would give a negative index.
		dipped_apple = new Sprite(90, 100, ResMgr().decoratingRegion[ 4 * (selectApple.count - 1) + selectCandy.countVal ], ResMgr().vbom);
		attachChild(dipped_apple);
	} //end DippedApple

	private void Decorations() {
		// Ten to a row below the apple; each follows the finger as it moves.
		for (int i = 8; i < ResMgr().decoratingRegion.length; i++) {
			// Region 8 goes at (8, 500), region 17 at (431, 500), and region 18 starts the next
			// row at (8, 550).
			Sprite decoration = new Sprite(8 + (i - 8) % 10 * 47, 500 + (i - 8) / 10 * 50, ResMgr().decoratingRegion[ i ], ResMgr().vbom) {
				public boolean onAreaTouched(TouchEvent e, float arg1, float arg2) {
				if (e.isActionMove()) {
					// Centres the decoration on the finger.
					setPosition(e.getX() - this.getWidth() / 2, e.getY() - this.getHeight() / 2);
				} // end if
				return true;
			}}; //end new Sprite
			attachChild(decoration);
			registerTouchArea(decoration);
		} //end for
	} //end Decorations

	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
		}
}
