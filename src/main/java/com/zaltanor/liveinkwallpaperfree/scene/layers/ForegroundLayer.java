/*
 * Builds the near layer, holding one object close to the camera: bamboo, or a tree that can be
 * plain, flowering or snowy, as chosen in the preferences. In travelling mode the object moves
 * across the screen. Bamboo moves through an AutoParallaxComposite and the tree through a looping
 * MoveXModifier. In drifting mode the object stays at a fixed spot.
 */
package com.zaltanor.liveinkwallpaperfree.scene.layers;

import com.zaltanor.andengine.tmextension.parallax.AutoParallaxComposite;
import com.zaltanor.andengine.tmextension.parallax.ParallaxComposite;
import com.zaltanor.liveinkwallpaperfree.MainWallpaperService;
import com.zaltanor.liveinkwallpaperfree.scene.obj.BambooObject;
import com.zaltanor.liveinkwallpaperfree.scene.obj.TreeObject;

import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;

public class ForegroundLayer extends Entity {

	MainWallpaperService mService;
	
	 private AutoParallaxComposite mBambooParallaxComposite;
	 
    Random randomSrc = new Random();
	

	
	public ForegroundLayer(MainWallpaperService pService)
	{
		
		// objects near camera: bamboo or tree
		
		String objectType = pService.mPreferencesContainer.world_objects_close;
		
		// Any other object type adds nothing to this layer. world_objects_close must be non-null.
		if (objectType.equals("bamboo")){
			
		if (pService.mPreferencesContainer.boat_sailingmode_list.equals("travelling")){
			
			    BambooObject mBambooObject = new BambooObject(pService);
			    // The vertical offset is computed from the screen width.
			    mBambooObject.setY(-pService.getWidth() * 0.05f);
			    mBambooObject.setX(pService.getWidth() * 0.35f);
	            	          
	            mBambooParallaxComposite = new AutoParallaxComposite(2);
	            // Factor -12 scrolls the bamboo faster than the background (-4) and the coast
	            // objects (-2).
	            mBambooParallaxComposite.attachParallaxEntity(new ParallaxComposite.ParallaxCompositeEntity(-12, pService.getWidth(), mBambooObject));
	            attachChild(mBambooParallaxComposite); 
		} 
		else if (pService.mPreferencesContainer.boat_sailingmode_list.equals("drifting")){	
			BambooObject mBambooObject = new BambooObject(pService);	    
			mBambooObject.setY(-pService.getWidth() * 0.05f);
		    mBambooObject.setX(pService.getWidth() * 0.35f);
			attachChild(mBambooObject);
		   }
		}
	
	    else if (objectType.equals("tree") || objectType.equals("flowers") || objectType.equals("snow") ){
	    	// The two flags are true only for "flowers" and "snow" respectively, so "tree" passes
	    	// false for both.
	    	TreeObject treeObject = new TreeObject(pService, objectType.equals("flowers"), objectType.equals("snow"));
		    treeObject.setY(-4);
		if (pService.mPreferencesContainer.boat_sailingmode_list.equals("travelling")){
			if (pService.isLandscape()){
	    	// Loops from 2.35 to -1.1 screen widths, a distance of 3.45 widths. For example, with
	    	// width 480 in portrait this is about 1656 pixels over 70 seconds, roughly 24 pixels
	    	// per second. Landscape takes 90 seconds instead.
	    	treeObject.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(90, pService.getWidth() * 2.35f, pService.getWidth() * (-1.1f))));
			} else treeObject.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(70, pService.getWidth() * 2.35f, pService.getWidth() * (-1.1f))));
		} else if (pService.mPreferencesContainer.boat_sailingmode_list.equals("drifting")){
			// In drifting mode the tree stays at 90% of the screen width.
			treeObject.setX(pService.getWidth()*0.9f);
		}
	    attachChild(treeObject);
	    }
		
	}
	
}
