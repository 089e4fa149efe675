// Stand-in for the Cocos2d-x engine's helper: stands for the call into the game's native code and logs what the game is told.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxHelper {
	public static void setSmsBuyResult(int result) {
		Log.i("Cocos2dxHelper", "setSmsBuyResult " + result);
	}
}
