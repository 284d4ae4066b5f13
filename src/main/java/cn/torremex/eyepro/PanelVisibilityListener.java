/*
 * Toggles the apps panel: any state but VISIBLE counts as hidden, and making it visible also
 * reloads the per-app list.
 */
package cn.torremex.eyepro;

import android.view.View;

class PanelVisibilityListener implements	android.view.View.OnClickListener {
	final A_Main activity;
	
	PanelVisibilityListener(A_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.appsLayout.getVisibility() != View.VISIBLE)
		{
			activity.appsLayout.setVisibility(View.VISIBLE);
			activity.refreshApps();
		}
		else
		{
			activity.appsLayout.setVisibility(View.GONE);
		}
	}
}
