package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AndEngine's Scene. Touch areas are asked in registration order, back to front, or
 * front to back once set; an event goes to the first area that contains it and takes it. With
 * binding on, the area that took a down (or a move) gets the moves and the up that follow, even
 * once unregistered.
 */
public class Scene extends Entity {
	private final List<ITouchArea> touchAreas = new ArrayList<>();
	private boolean frontToBack, bindingOnDown, bindingOnMove;
	private ITouchArea bound;

	public void registerTouchArea(ITouchArea area) {
		touchAreas.add(area);
	}

	public boolean unregisterTouchArea(ITouchArea area) {
		return touchAreas.remove(area);
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		frontToBack = true;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
		bindingOnDown = enabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(boolean enabled) {
		bindingOnMove = enabled;
	}

	/** No scene touch listener is set here, so there is nothing to bind. */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean enabled) {
	}

	public boolean onSceneTouchEvent(TouchEvent event) {
		if (!event.isActionDown() && bound != null) {
			ITouchArea area = bound;
			if (!event.isActionMove()) {
				bound = null;
			}
			return touch(area, event);
		}
		bound = null;
		List<ITouchArea> areas = new ArrayList<>(touchAreas);
		if (frontToBack) {
			Collections.reverse(areas);
		}
		for (ITouchArea area : areas) {
			if (area.contains(event.getX(), event.getY()) && touch(area, event)) {
				if (event.isActionDown() ? bindingOnDown : event.isActionMove() && bindingOnMove) {
					bound = area;
				}
				return true;
			}
		}
		return false;
	}

	private static boolean touch(ITouchArea area, TouchEvent event) {
		float[] local = area.convertSceneToLocalCoordinates(event.getX(), event.getY());
		return area.onAreaTouched(event, local[0], local[1]);
	}
}
