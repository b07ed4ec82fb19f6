// Stand-in for AndEngine (stubs/): regions sized from the asset image's bounds; no pixels are decoded.
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		BitmapFactory.Options options = readBounds(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY);
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, options.outWidth, options.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY, int pTileColumns, int pTileRows) {
		BitmapFactory.Options options = readBounds(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY);
		return new TiledTextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, (float) options.outWidth / pTileColumns, (float) options.outHeight / pTileRows, pTileColumns * pTileRows);
	}

	private static BitmapFactory.Options readBounds(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// The path is opened as given; AndEngine's factory puts the base path set through
		// setAssetBasePath in front of it.
		try(InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch(IOException e) {
			throw new IllegalArgumentException("Cannot open asset: " + pAssetPath, e);
		}
		if(options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + pAssetPath);
		}
		if(pTextureX < 0 || pTextureY < 0 || pTextureX + options.outWidth > pBitmapTextureAtlas.mWidth || pTextureY + options.outHeight > pBitmapTextureAtlas.mHeight) {
			throw new IllegalArgumentException(pAssetPath + " (" + options.outWidth + "x" + options.outHeight + " at " + pTextureX + "," + pTextureY + ") does not fit its " + pBitmapTextureAtlas.mWidth + "x" + pBitmapTextureAtlas.mHeight + " atlas.");
		}
		return options;
	}
}
