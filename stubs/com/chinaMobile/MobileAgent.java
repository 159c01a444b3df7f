/*
 * Stand-in for China Mobile's statistics agent, which no registry serves: it only logs.
 */
package com.chinaMobile;

import android.content.Context;
import android.util.Log;

public class MobileAgent {

	public static void onPause(Context context) {
		Log.i("Stub", "MobileAgent onPause");
	}

	public static void onResume(Context context) {
		Log.i("Stub", "MobileAgent onResume");
	}

}
