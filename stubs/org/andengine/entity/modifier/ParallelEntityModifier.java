package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's ParallelEntityModifier: its modifiers side by side. */
public class ParallelEntityModifier extends EntityModifier {
	private final EntityModifier[] modifiers;

	public ParallelEntityModifier(EntityModifier... modifiers) {
		super(0, 0, 0);
		this.modifiers = modifiers;
	}

	@Override
	public float onUpdate(float seconds, Entity entity) {
		float left = seconds;
		for (EntityModifier modifier : modifiers) {
			left = Math.min(left, modifier.onUpdate(seconds, entity));
		}
		return left;
	}

	@Override
	public boolean isFinished() {
		for (EntityModifier modifier : modifiers) {
			if (!modifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void reset() {
		for (EntityModifier modifier : modifiers) {
			modifier.reset();
		}
	}
}
