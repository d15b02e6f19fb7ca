package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's RatioResolutionPolicy: the view fills the window here. */
public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float width, float height) {
	}
}
