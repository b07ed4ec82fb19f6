// Stand-in for AndEngine (stubs/): a sized piece of a texture.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();
	float getHeight();
	void setTextureWidth(float pTextureWidth);
}
