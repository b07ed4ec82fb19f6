/*
 * Checks a running mean over at most the three newest values.
 */
package com.zaltanor.andengine.tmextension.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeAverageCounterTest {

	@Test
	public void averagesTheNewestValues() {
		final TimeAverageCounter counter = new TimeAverageCounter(3);
		assertEquals(3, counter.getNewWithUpdate(3), 0);
		// Before the window fills, the mean covers only the values seen so far: (3 + 4) / 2, then
		// (3 + 4 + 5) / 3.
		assertEquals(3.5f, counter.getNewWithUpdate(4), 0);
		assertEquals(4, counter.getNewWithUpdate(5), 0);
		// 3 drops out: (100 + 5 + 4) / 3, then 4 drops out: (1 + 100 + 5) / 3.
		assertEquals(109 / 3f, counter.getNewWithUpdate(100), 0.0001f);
		assertEquals(106 / 3f, counter.getNewWithUpdate(1), 0.0001f);
	}
}
