// Stand-in for AndEngine (stubs/): loading a texture only marks it loaded.
package org.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(ITexture pTexture) {
		pTexture.load();
	}
}
