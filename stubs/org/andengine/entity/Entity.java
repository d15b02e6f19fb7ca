package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.EntityModifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndEngine's Entity: position, size, scale and rotation about the centre,
 * visibility and children; each frame its modifiers, its update handlers, then its children.
 * Nothing is drawn.
 */
public class Entity {
	private float x, y, width, height, scale = 1, rotation;
	private boolean visible = true;
	private Entity parent;
	private final List<Entity> children = new ArrayList<>();
	private final List<EntityModifier> modifiers = new ArrayList<>();
	private final List<IUpdateHandler> updateHandlers = new ArrayList<>();

	public Entity() {
	}

	public Entity(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getScaleX() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	/**
	 * Rotation is stored but the coordinate conversions below ignore it, unlike AndEngine, whose
	 * scene transformations also rotate the entity.
	 */
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Unlike AndEngine, which throws when the child already has a parent, this stub sets the new
	 * parent without removing the child from its old parent's children.
	 */
	public void attachChild(Entity child) {
		child.parent = this;
		children.add(child);
	}

	public void registerEntityModifier(EntityModifier modifier) {
		modifiers.add(modifier);
	}

	public void clearEntityModifiers() {
		modifiers.clear();
	}

	public void registerUpdateHandler(IUpdateHandler handler) {
		updateHandlers.add(handler);
	}

	public void unregisterUpdateHandler(IUpdateHandler handler) {
		updateHandlers.remove(handler);
	}

	public void onUpdate(float seconds) {
		for (EntityModifier modifier : new ArrayList<>(modifiers)) {
			modifier.onUpdate(seconds, this);
			if (modifier.isFinished()) {
				modifiers.remove(modifier);
			}
		}
		for (IUpdateHandler handler : new ArrayList<>(updateHandlers)) {
			handler.onUpdate(seconds);
		}
		for (Entity child : new ArrayList<>(children)) {
			child.onUpdate(seconds);
		}
	}

	/** A point of this entity's own space in its scene's space, through every parent. */
	public float[] convertLocalToSceneCoordinates(float localX, float localY) {
		float px = x + width / 2 + (localX - width / 2) * scale;
		float py = y + height / 2 + (localY - height / 2) * scale;
		return parent == null ? new float[] {px, py} : parent.convertLocalToSceneCoordinates(px, py);
	}

	public float[] convertSceneToLocalCoordinates(float sceneX, float sceneY) {
		float[] p = parent == null ? new float[] {sceneX, sceneY} : parent.convertSceneToLocalCoordinates(sceneX, sceneY);
		return new float[] {width / 2 + (p[0] - x - width / 2) / scale, height / 2 + (p[1] - y - height / 2) / scale};
	}
}
