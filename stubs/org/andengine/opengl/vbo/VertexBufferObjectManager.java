// Stand-in for AndEngine (stubs/): there are no vertex buffers to manage.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
