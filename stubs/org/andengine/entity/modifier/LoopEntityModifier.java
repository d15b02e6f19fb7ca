package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's LoopEntityModifier: its modifier again and again, for ever. */
public class LoopEntityModifier extends EntityModifier {
	private final EntityModifier modifier;

	public LoopEntityModifier(EntityModifier modifier) {
		super(0, 0, 0);
		this.modifier = modifier;
	}

	@Override
	public float onUpdate(float seconds, Entity entity) {
		seconds = modifier.onUpdate(seconds, entity);
		while (modifier.isFinished()) {
			modifier.reset();
			seconds = modifier.onUpdate(seconds, entity);
		}
		return 0;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		modifier.reset();
	}
}
