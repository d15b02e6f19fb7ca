package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions: how a renderer would filter a texture. */
public enum TextureOptions {
	BILINEAR_PREMULTIPLYALPHA
}
