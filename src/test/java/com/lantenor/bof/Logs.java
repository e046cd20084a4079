package com.lantenor.bof;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** The messages written to android.util.Log under one tag, oldest first. */
class Logs {
	/**
	 * Gives an empty list when nothing was logged under the tag. Log levels are dropped.
	 */
	static List<String> of(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
