package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Stand-in for AndEngine's SequenceEntityModifier: its modifiers one after another. */
public class SequenceEntityModifier extends EntityModifier {
	private final EntityModifier[] modifiers;
	private int current;

	public SequenceEntityModifier(EntityModifier... modifiers) {
		super(0, 0, 0);
		this.modifiers = modifiers;
	}

	@Override
	public float onUpdate(float seconds, Entity entity) {
		while (current < modifiers.length) {
			seconds = modifiers[current].onUpdate(seconds, entity);
			if (!modifiers[current].isFinished()) {
				return 0;
			}
			current++;
		}
		return seconds;
	}

	@Override
	public boolean isFinished() {
		return current == modifiers.length;
	}

	@Override
	public void reset() {
		current = 0;
		for (EntityModifier modifier : modifiers) {
			modifier.reset();
		}
	}
}
