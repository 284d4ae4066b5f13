/*
 * A plain holder of public mutable fields with no logic of its own; whoever fills it writes the
 * fields directly.
 */
package cn.torremex.eyepro;

import android.graphics.drawable.Drawable;

/**
 * One app's use on one day: SummaryDatabase fills packageName and persist, A_Main label and icon.
 */
public class AppUsageInfo {
	public String packageName;
	public String label;
	public Drawable icon;
	public int persist;
}
