/*
 * Moves the main screen forward one day, reloads its counts, and reloads the per-app list only
 * while that panel is visible.
 */
package cn.torremex.eyepro;

import android.view.View;

class NextDayListener implements	android.view.View.OnClickListener {
	final A_Main activity;
	
	NextDayListener(A_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.currentDate = TimeUtil.addDays(activity.currentDate, 1);
		activity.refreshCounts();
		if(activity.appsLayout.getVisibility() == View.VISIBLE)
		{
			activity.refreshApps();
		}
	}
}
