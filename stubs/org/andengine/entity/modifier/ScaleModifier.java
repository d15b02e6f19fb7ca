package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's ScaleModifier. */
public class ScaleModifier extends EntityModifier {
	public ScaleModifier(float duration, float from, float to) {
		super(duration, from, to);
	}

	@Override
	protected void onValue(Entity entity, float value) {
		entity.setScale(value);
	}
}
