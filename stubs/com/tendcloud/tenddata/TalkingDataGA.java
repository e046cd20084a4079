package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the TalkingData game analytics service: it sends nothing and writes each call to
 * android.util.Log.
 */
public class TalkingDataGA {
	private static final String TAG = "TalkingDataGA";

	public static int sPlatformType;

	public static void init(Context context, String appKey, String channelId) {
		Log.i(TAG, "init platform=" + sPlatformType + " appKey=" + appKey + " channel=" + channelId);
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume " + activity.getClass().getName());
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause " + activity.getClass().getName());
	}
}
