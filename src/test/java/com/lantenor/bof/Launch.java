package com.lantenor.bof;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start (README): Main launched under Robolectric, created and resumed. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		// Passes if Main is created and resumed without throwing. Nothing else is asserted.
		Robolectric.buildActivity(Main.class).setup();
	}
}
