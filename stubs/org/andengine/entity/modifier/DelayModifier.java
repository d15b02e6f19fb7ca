package org.andengine.entity.modifier;

/** Stand-in for AndEngine's DelayModifier: waits its duration. */
public class DelayModifier extends EntityModifier {
	public DelayModifier(float duration) {
		super(duration, 0, 0);
	}
}
