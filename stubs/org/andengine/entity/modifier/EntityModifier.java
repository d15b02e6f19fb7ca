package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's entity modifiers: over its duration a value goes linearly from one
 * number to another and is handed to the entity.
 */
public abstract class EntityModifier {
	private final float duration, from, to;
	private float elapsed;

	protected EntityModifier(float duration, float from, float to) {
		this.duration = duration;
		this.from = from;
		this.to = to;
	}

	/** Runs the given seconds and returns what is left of them once the modifier has finished. */
	public float onUpdate(float seconds, Entity entity) {
		float used = Math.min(seconds, duration - elapsed);
		elapsed += used;
		onValue(entity, from + (to - from) * (duration == 0 ? 1 : elapsed / duration));
		// Returns the seconds left; AndEngine's modifiers return those used.
		return seconds - used;
	}

	public boolean isFinished() {
		return elapsed >= duration;
	}

	public void reset() {
		elapsed = 0;
	}

	protected void onValue(Entity entity, float value) {
	}
}
