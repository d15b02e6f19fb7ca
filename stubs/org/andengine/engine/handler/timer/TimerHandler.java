package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/** Stand-in for AndEngine's TimerHandler: calls back once, when its seconds have passed. */
public class TimerHandler implements IUpdateHandler {
	private final float seconds;
	private final ITimerCallback callback;
	private float elapsed;
	private boolean fired;

	public TimerHandler(float seconds, ITimerCallback callback) {
		this.seconds = seconds;
		this.callback = callback;
	}

	@Override
	public void onUpdate(float seconds) {
		elapsed += seconds;
		if (!fired && elapsed >= this.seconds) {
			fired = true;
			callback.onTimePassed(this);
		}
	}
}
