package com.zaltanor.andengine.tmextension.utils;

import java.util.ArrayList;

public class TimeAverageCounter {

	final ArrayList<Integer> secondUpdateDelta = new ArrayList<Integer>();
	final int mSize;
	public TimeAverageCounter(int pSize) {
		super();
		mSize = pSize;
	}
	/**
	 * Keeps only the newest mSize values, newest first. A pSize below 1 empties the list and the
	 * average is NaN.
	 */
	public float getNewWithUpdate(int p){
		secondUpdateDelta.add(0,p);
		if(secondUpdateDelta.size() > mSize){
			secondUpdateDelta.remove(secondUpdateDelta.size()-1);
		}
		long dsumm=0;
		for (int i = 0; i < secondUpdateDelta.size(); i++) {
			dsumm+=secondUpdateDelta.get(i);
		}
		return (float)dsumm/secondUpdateDelta.size();
	}
	public int getSize() {
		return secondUpdateDelta.size();
	}

}
