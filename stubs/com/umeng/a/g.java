package com.umeng.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics and online-parameter SDK, which no registry serves. Analytics only
 * logs; online parameter K is read from the system property umeng.online.K, null when absent.
 */
public class g {

	/** Analytics: a screen pauses. */
	public static void a(Context context) {
		Log.d("g", "pause " + context.getClass().getSimpleName());
	}

	/** Analytics: a screen resumes. */
	public static void b(Context context) {
		Log.d("g", "resume " + context.getClass().getSimpleName());
	}

	/** Analytics: the app starts. */
	public static void c(Context context) {
		Log.d("g", "start " + context.getPackageName());
	}

	/** The online parameter named key, null when it is not set. */
	public static String a(Context context, String key) {
		return System.getProperty("umeng.online." + key);
	}
}
