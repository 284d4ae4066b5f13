package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK, which no registry serves: showing an ad only logs it.
 */
public class a_2 {

	public a_2(Context context) {
		Log.d("a_2", "ad for " + context.getPackageName());
	}

	/** Shows the ad in activity. */
	public void a(Activity activity) {
		Log.d("a_2", "ad shown in " + activity.getClass().getSimpleName());
	}
}
