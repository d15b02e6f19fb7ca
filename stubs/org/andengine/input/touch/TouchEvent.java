package org.andengine.input.touch;

import android.view.MotionEvent;

/** Stand-in for AndEngine's TouchEvent: an action of MotionEvent's at a point in camera space. */
public class TouchEvent {
	private final int action;
	private final float x, y;

	public TouchEvent(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	public boolean isActionDown() {
		return action == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionMove() {
		return action == MotionEvent.ACTION_MOVE;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
