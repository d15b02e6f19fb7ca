package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's RotationModifier. */
public class RotationModifier extends EntityModifier {
	public RotationModifier(float duration, float from, float to) {
		super(duration, from, to);
	}

	@Override
	protected void onValue(Entity entity, float value) {
		entity.setRotation(value);
	}
}
