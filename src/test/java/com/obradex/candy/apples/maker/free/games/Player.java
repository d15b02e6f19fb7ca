/*
 * Launches Game under Robolectric and plays it like a device would: touches go to its view, back
 * goes to the activity, and time passes only when play idles the main Looper.
 */
package com.obradex.candy.apples.maker.free.games;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obradex.candy.apples.maker.free.games.manager.SceneManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Launches Game and plays it as a finger on its view would, in the camera's 480 x 800 coordinates. */
public class Player {
	/**
	 * setup takes the activity through creation and resume, so the engine and splash exist before
	 * any step.
	 */
	public final Game game = Robolectric.buildActivity(Game.class).setup().get();
	private final View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);

	public String scene() {
		return SceneManager.getInstance().getCurrentScene().getClass().getSimpleName();
	}

	public void play(float seconds) {
		// Idling runs each message due within the span, so engine frames and the splash timer
		// advance with it.
		ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Twenty moves, each i/20 of the way: from 240,173 to 240,560 the first lands at y 192.35.
		for (int i = 1; i <= 20; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 20, y1 + (y2 - y1) * i / 20);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	public void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	public void steps(String steps) {
		for (String step : steps.split(" ")) {
			step(step);
		}
	}

	/** One step as Play takes it: "x,y" a tap, "x1,y1>x2,y2" a drag, "wait:S" S seconds, "back". */
	public void step(String step) {
		if (step.equals("back")) {
			back();
		} else if (step.startsWith("wait:")) {
			play(Float.parseFloat(step.substring(5)));
		} else {
			// Splitting on ',' or '>' gives four numbers for a drag and two for a tap.
			String[] p = step.split("[,>]");
			if (p.length == 4) {
				drag(Float.parseFloat(p[0]), Float.parseFloat(p[1]), Float.parseFloat(p[2]), Float.parseFloat(p[3]));
			} else {
				tap(Float.parseFloat(p[0]), Float.parseFloat(p[1]));
			}
		}
		// Each step ends with 0.05 s of looper time so work it posted runs before the next step.
		play(0.05f);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Camera units become view pixels; the engine scales them back, so on a 960-wide view x
		// 240 becomes 480 px, then 240 again.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 480, y * view.getHeight() / 800, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
