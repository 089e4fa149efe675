// Stand-in for Umeng's update check: no update server here, so it finds nothing to offer.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
	public static void update(Context context) {
		Log.i("UmengUpdateAgent", "update: no update to offer");
	}
}
