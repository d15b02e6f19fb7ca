package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's MoveXModifier. */
public class MoveXModifier extends EntityModifier {
	public MoveXModifier(float duration, float from, float to) {
		super(duration, from, to);
	}

	@Override
	protected void onValue(Entity entity, float value) {
		entity.setX(value);
	}
}
