package org.andengine.opengl.vbo;

/** Stand-in for AndEngine's VertexBufferObjectManager: the renderer is not rebuilt, so it holds nothing. */
public class VertexBufferObjectManager {
}
