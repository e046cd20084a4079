/*
 * Maps a money amount to a purchase interval: the first moneyArray threshold it exceeds selects
 * the matching time, and otherwise the last time is used.
 */
package com.lantenor.bof;

public class PurchaseInterval {
	static final int[] timeArray = new int[1];
	static final int[] moneyArray = new int[1];

	static int getInterval(int money) {
		final int kCount = Math.min(timeArray.length, moneyArray.length);
		for (int i = 0; i < kCount; ++i) {
			if (money > moneyArray[i]) {
				return timeArray[i];
			}
		}

		return timeArray[timeArray.length - 1];
	}
}
