/*
 * Builds a static foreground tree as an AndEngine entity out of sprite batches, with optional
 * flower and snow layers over it. The constructor reads the resolution divisor and the texture
 * regions from the service's texture loader. For each layer it queues every piece at a fixed
 * position scaled down by that divisor, submits the batch and attaches it as a child. Attach order
 * sets draw order, so flowers and snow render over the trunk and branches. No draw calls are
 * queued after construction, so the layout is fixed once built.
 */
package com.zaltanor.liveinkwallpaperfree.scene.obj;

import com.zaltanor.liveinkwallpaperfree.MainWallpaperService;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;

public class TreeObject extends Entity {

	/**
	 * Every position in the constructor is divided by this value. Coordinates are written for
	 * divisor 1 and integer-divided, so with 2 the point (-402, 600) becomes (-201, 300). It must
	 * be nonzero, or the first division throws ArithmeticException.
	 */
	int mResDivisor;
	/**
	 * Assigned only when the constructor runs with isFlowerTree; otherwise it stays null, so any
	 * later use must check for that.
	 */
	SpriteBatch				staticFlowersStartSpriteBatch;
	boolean allowAnimation = true;

	public TreeObject ( MainWallpaperService context, boolean isFlowerTree, boolean isSnowTree ){

		// Read before any draw because every coordinate below divides by it.
		mResDivisor = context.mTexturesLoader.mResolutionDivisor;

		// A sprite batch draws from the single atlas it is built on, so the trunk, the flowers and
		// the snow each get their own batch and atlas.
		final BitmapTextureAtlas mTreeTextureAtlas 			= context.mTexturesLoader.mForegroundTreeTextures.getTreeTextureAtlas();

		final ITextureRegion mTree01TextureRegion 			= context.mTexturesLoader.mForegroundTreeTextures.getTree01TextureRegion();
		final ITextureRegion mTree02TextureRegion 			= context.mTexturesLoader.mForegroundTreeTextures.getTree02TextureRegion();
		final ITextureRegion mTreeBranchLeftTextureRegion 	= context.mTexturesLoader.mForegroundTreeTextures.getTreeBranchLeftTextureRegion();
		final ITextureRegion mTreeBranchTopTextureRegion 	= context.mTexturesLoader.mForegroundTreeTextures.getTreeBranchTopTextureRegion();
		final ITextureRegion mTreeBranchBottomTextureRegion = context.mTexturesLoader.mForegroundTreeTextures.getTreeBranchBottomTextureRegion();

		// Capacity 5 matches the five pieces drawn below; one more draw would need a larger
		// capacity.
		final SpriteBatch 		staticTreesSpriteBatch 		= new SpriteBatch(mTreeTextureAtlas, 
															5,
															context.getVertexBufferObjectManager());

		// Arguments are region, x, y, width, height, rotation in degrees, then red, green, blue
		// and alpha; all ones leaves the texture untinted and opaque. Only positions are divided
		// by the divisor, while width and height come from the region itself.
		staticTreesSpriteBatch.draw( mTree01TextureRegion, 			0/mResDivisor, 		0/mResDivisor, 			mTree01TextureRegion.getWidth(), 		mTree01TextureRegion.getHeight(), 			0, 1, 1, 1, 1);
		// Integer division truncates toward zero and drops the fraction: with divisor 4, -402
		// gives -100 rather than -100.5.
		staticTreesSpriteBatch.draw( mTree02TextureRegion, -402/mResDivisor, 600/mResDivisor, 		mTree02TextureRegion.getWidth(), 		mTree02TextureRegion.getHeight(), 			-90, 1, 1, 1, 1);
		staticTreesSpriteBatch.draw( mTreeBranchLeftTextureRegion, -720/mResDivisor, 360/mResDivisor, mTreeBranchLeftTextureRegion.getWidth(), 	mTreeBranchLeftTextureRegion.getHeight(), 	0, 1, 1, 1, 1);
		staticTreesSpriteBatch.draw( mTreeBranchTopTextureRegion, 52/mResDivisor, 80/mResDivisor, 	mTreeBranchTopTextureRegion.getWidth(), mTreeBranchTopTextureRegion.getHeight(), 	-89, 1, 1, 1, 1);
		staticTreesSpriteBatch.draw( mTreeBranchBottomTextureRegion, 112/mResDivisor, 972/mResDivisor,	mTreeBranchBottomTextureRegion.getWidth(), mTreeBranchBottomTextureRegion.getHeight(),	0, 1, 1, 1, 1);

		// submit commits the queued draws to the batch's buffer. It must follow the last draw, or
		// the later pieces will not appear.
		staticTreesSpriteBatch.submit();
		// Attached first, so every later layer renders over the trunk and branches.
		this.attachChild( staticTreesSpriteBatch );

		// The flower and snow flags are independent. Both true stacks both layers, and both false
		// leaves only the bare tree.
		if ( isFlowerTree ){

			//---- STATIC FLOWERS
					final BitmapTextureAtlas mTreeFlowersTextureAtlas = context.mTexturesLoader.mForegroundTreeTextures.getTreeFlowersTextureAtlas();
					// Indices used below go up to 7, so this array needs at least eight regions.
					final ITextureRegion[] mTreeFlowersTextureRegion = context.mTexturesLoader.mForegroundTreeTextures.getTreeFlowersTextureRegion();

					// Capacity 21 equals the draws below: twelve left-tree flowers, then a group
					// of three and a group of six. Adding a flower means raising this number.
					staticFlowersStartSpriteBatch 	= new SpriteBatch(mTreeFlowersTextureAtlas, 
																								  21,
																								  context.getVertexBufferObjectManager());
					// LEFT TREE FLOWERS:
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[6], -446/mResDivisor, 338/mResDivisor,  mTreeFlowersTextureRegion[6].getWidth(),   mTreeFlowersTextureRegion[6].getHeight(),  	0, 1, 1, 1, 1);
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[6], -398/mResDivisor, 478/mResDivisor,  mTreeFlowersTextureRegion[6].getWidth(),   mTreeFlowersTextureRegion[6].getHeight(),  	0, 1, 1, 1, 1);
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[7], -362/mResDivisor, 428/mResDivisor,  mTreeFlowersTextureRegion[7].getWidth(),   mTreeFlowersTextureRegion[7].getHeight(),  	0, 1, 1, 1, 1);
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[0], -694/mResDivisor, 530/mResDivisor,  mTreeFlowersTextureRegion[0].getWidth(),   mTreeFlowersTextureRegion[0].getHeight(),  	0, 1, 1, 1, 1);
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[6], -716/mResDivisor, 640/mResDivisor,  mTreeFlowersTextureRegion[6].getWidth(),   mTreeFlowersTextureRegion[6].getHeight(),  	0, 1, 1, 1, 1);
						// The rotation of -70 degrees turns this copy; most flowers in this group
						// keep 0.
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[1], -692/mResDivisor, 710/mResDivisor,  mTreeFlowersTextureRegion[1].getWidth(),   mTreeFlowersTextureRegion[1].getHeight(),  	-70, 1, 1, 1, 1);
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[1], -520/mResDivisor, 620/mResDivisor,  mTreeFlowersTextureRegion[1].getWidth(),   mTreeFlowersTextureRegion[1].getHeight(),  	0, 1, 1, 1, 1);
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[6], -442/mResDivisor, 708/mResDivisor,  mTreeFlowersTextureRegion[6].getWidth(),   mTreeFlowersTextureRegion[6].getHeight(),  	0, 1, 1, 1, 1);
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[7], -498/mResDivisor, 862/mResDivisor,  mTreeFlowersTextureRegion[7].getWidth(),   mTreeFlowersTextureRegion[7].getHeight(),  	-40, 1, 1, 1, 1);
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[5], -500/mResDivisor, 940/mResDivisor,  mTreeFlowersTextureRegion[5].getWidth(),   mTreeFlowersTextureRegion[5].getHeight(),  	0, 1, 1, 1, 1);
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[6], -290/mResDivisor, 830/mResDivisor,  mTreeFlowersTextureRegion[6].getWidth(),   mTreeFlowersTextureRegion[6].getHeight(),  	50, 1, 1, 1, 1);
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[5], -220/mResDivisor, 640/mResDivisor,  mTreeFlowersTextureRegion[5].getWidth(),   mTreeFlowersTextureRegion[5].getHeight(),  	0, 1, 1, 1, 1);

						// This group of three sits near y 100 to 160, and the next six near y 970
						// to 1170. Both use positive x, so they lie right of the origin, unlike
						// the left-tree group.
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[7], 210/mResDivisor, 		160/mResDivisor,   mTreeFlowersTextureRegion[7].getWidth(),   mTreeFlowersTextureRegion[7].getHeight(),  	-40, 1, 1, 1, 1);
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[1], 310/mResDivisor, 		100/mResDivisor,   mTreeFlowersTextureRegion[1].getWidth(),   mTreeFlowersTextureRegion[1].getHeight(),  	0, 1, 1, 1, 1);
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[6], 420/mResDivisor, 		126/mResDivisor,   mTreeFlowersTextureRegion[6].getWidth(),   mTreeFlowersTextureRegion[6].getHeight(),  	80, 1, 1, 1, 1);

						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[6], 186/mResDivisor, 		1032/mResDivisor,   mTreeFlowersTextureRegion[6].getWidth(),   mTreeFlowersTextureRegion[6].getHeight(),  	40, 1, 1, 1, 1);
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[7], 320/mResDivisor, 		996/mResDivisor,   mTreeFlowersTextureRegion[7].getWidth(),   mTreeFlowersTextureRegion[7].getHeight(),  	0, 1, 1, 1, 1);
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[2], 460/mResDivisor, 		970/mResDivisor,   mTreeFlowersTextureRegion[2].getWidth(),   mTreeFlowersTextureRegion[2].getHeight(),  	0, 1, 1, 1, 1);
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[6], 508/mResDivisor, 		1070/mResDivisor,   mTreeFlowersTextureRegion[6].getWidth(),   mTreeFlowersTextureRegion[6].getHeight(),  	170, 1, 1, 1, 1);
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[7], 320/mResDivisor, 		1170/mResDivisor,   mTreeFlowersTextureRegion[7].getWidth(),   mTreeFlowersTextureRegion[7].getHeight(),  	160, 1, 1, 1, 1);
						staticFlowersStartSpriteBatch.draw( mTreeFlowersTextureRegion[6], 410/mResDivisor, 		1094/mResDivisor,   mTreeFlowersTextureRegion[6].getWidth(),   mTreeFlowersTextureRegion[6].getHeight(),  	40, 1, 1, 1, 1);

					// Same submit-then-attach order as the trunk batch.
					staticFlowersStartSpriteBatch.submit();
					// Attached after the trunk, so the flowers draw above it. The setScale(1.01f)
					// that follows scales the whole entity, trunk included, by one percent, and it
					// runs only in the flower case.
					this.attachChild( staticFlowersStartSpriteBatch );

					//---- END STATIC FLOWERS
					setScale(1.01f);
		}

		// Snow is attached last, so when both flags are set it renders over the flowers.
		if ( isSnowTree ){
					//SNOW TREES
					final BitmapTextureAtlas mTreeSnowTextureAtlas = context.mTexturesLoader.mForegroundTreeTextures.getTreeSnowTextureAtlas();
					// Indices reach 13, so this array needs at least fourteen regions.
					final ITextureRegion[] mTreeSnowTextureRegion = context.mTexturesLoader.mForegroundTreeTextures.getTreeSnowTextureRegion();

					// Room for ten sprites; nine are queued below.
					final SpriteBatch 		staticSnowSpriteBatch 	= new SpriteBatch(mTreeSnowTextureAtlas, 
																								  10,
																								  context.getVertexBufferObjectManager());
						// Calls with nine arguments use the overload without rotation, so the
						// piece stays upright. The ten-argument calls insert a rotation in degrees
						// before the colour values.
						staticSnowSpriteBatch.draw( mTreeSnowTextureRegion[13], -260/mResDivisor, 558/mResDivisor,  mTreeSnowTextureRegion[13].getWidth(),   mTreeSnowTextureRegion[13].getHeight(),  1, 1, 1, 1);
						staticSnowSpriteBatch.draw( mTreeSnowTextureRegion[1], -540/mResDivisor, 604/mResDivisor,  mTreeSnowTextureRegion[1].getWidth(),   mTreeSnowTextureRegion[1].getHeight(),  1, 1, 1, 1);
						staticSnowSpriteBatch.draw( mTreeSnowTextureRegion[1], -390/mResDivisor, 730/mResDivisor,  mTreeSnowTextureRegion[1].getWidth(),   mTreeSnowTextureRegion[1].getHeight(),  1, 1, 1, 1);

						staticSnowSpriteBatch.draw( mTreeSnowTextureRegion[3], 	-190/mResDivisor, 	555/mResDivisor,  mTreeSnowTextureRegion[3].getWidth(),   mTreeSnowTextureRegion[3].getHeight(),  1, 1, 1, 1);
						// The ten-argument form tilts this piece by -10 degrees.
						staticSnowSpriteBatch.draw( mTreeSnowTextureRegion[7], 	348/mResDivisor, 	136/mResDivisor,  mTreeSnowTextureRegion[7].getWidth(),   mTreeSnowTextureRegion[7].getHeight(),  -10, 1, 1, 1, 1);
						staticSnowSpriteBatch.draw( mTreeSnowTextureRegion[1], 	110/mResDivisor, 	258/mResDivisor,  mTreeSnowTextureRegion[1].getWidth(),   mTreeSnowTextureRegion[1].getHeight(),  1, 1, 1, 1);
						// Tilted by -15 degrees, unlike the upright pieces around it.
						staticSnowSpriteBatch.draw( mTreeSnowTextureRegion[12], 	266/mResDivisor, 	178/mResDivisor,  mTreeSnowTextureRegion[12].getWidth(),  mTreeSnowTextureRegion[12].getHeight(),  -15, 1, 1, 1, 1);
						staticSnowSpriteBatch.draw( mTreeSnowTextureRegion[11], 	162/mResDivisor, 	998/mResDivisor,  mTreeSnowTextureRegion[11].getWidth(),  mTreeSnowTextureRegion[11].getHeight(),  1, 1, 1, 1);
						staticSnowSpriteBatch.draw( mTreeSnowTextureRegion[10], 	398/mResDivisor, 	1032/mResDivisor,  mTreeSnowTextureRegion[10].getWidth(), mTreeSnowTextureRegion[10].getHeight(),  -10, 1, 1, 1, 1);

					// Submitted before attaching, as with the other two batches, so all nine
					// queued pieces reach the buffer.
					staticSnowSpriteBatch.submit();
					this.attachChild( staticSnowSpriteBatch );
		}
	}
	
}
