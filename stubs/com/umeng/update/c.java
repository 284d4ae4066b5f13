package com.umeng.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * Stand-in for the update service, whose server can't be had. The newest version on offer is the
 * version code in the system property umeng.update.latest; it is compared with the installed
 * versionCode. Nothing is downloaded.
 */
public class c {
	/** Whether a request shows the offer. */
	private static boolean showOffer;
	private static UmengUpdateListener listener;

	/** Called by A_Main; this flag changes nothing in the stand-in. */
	public static void a(boolean flag) {
	}

	public static void b(boolean flag) {
		showOffer = flag;
	}

	public static void a(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	/** Checks for an update and tells the listener. */
	public static void b(Context context) {
		int offer = newerVersion(context);
		if (listener != null) {
			if (offer > 0) {
				listener.onUpdateReturned(0, new UpdateResponse(offer));
			} else {
				listener.onUpdateReturned(1, null);
			}
		}
	}

	/** Asks for the update: shows the offer when its flag is on and a newer version is offered. */
	public static void a(Context context) {
		int offer = newerVersion(context);
		if (showOffer && offer > 0) {
			Toast.makeText(context, "新版本 " + offer, Toast.LENGTH_LONG).show();
		}
	}

	/** The version code on offer when it is above the installed one, else 0. */
	private static int newerVersion(Context context) {
		int latest = Integer.getInteger("umeng.update.latest", 0);
		try {
			int installed = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionCode;
			return latest > installed ? latest : 0;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
