// Stand-in for AndEngine (stubs/): the pixel formats the project names.
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
	RGB_565,
	RGBA_8888
}
