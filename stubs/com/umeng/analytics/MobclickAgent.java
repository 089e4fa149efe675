// Stand-in for Umeng's analytics: no analytics server here, so it logs the event's name.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	public static void onEvent(Context context, String eventName) {
		Log.i("MobclickAgent", "onEvent " + eventName);
	}
}
