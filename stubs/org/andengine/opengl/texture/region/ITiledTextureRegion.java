// Stand-in for AndEngine (stubs/): a region cut into equal tiles; width and height are a tile's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
