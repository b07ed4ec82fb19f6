// Stand-in for AndEngine (stubs/): a change applied to an item over time.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Returns the seconds it used of pSecondsElapsed. */
	float onUpdate(float pSecondsElapsed, T pItem);
	boolean isFinished();
	void reset();
}
