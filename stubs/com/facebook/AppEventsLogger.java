package com.facebook;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Facebook app events, an ads-measurement service: it posts nothing and writes each
 * call to android.util.Log.
 */
public class AppEventsLogger {
	public static void activateApp(Context context, String applicationId) {
		Log.i("AppEventsLogger", "activateApp " + applicationId);
	}
}
