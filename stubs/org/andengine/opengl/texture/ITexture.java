// Stand-in for AndEngine (stubs/): a texture is only its loaded flag.
package org.andengine.opengl.texture;

public interface ITexture {
	void load();
	void unload();
	boolean isLoadedToHardware();
}
