/*
 * Click handler that only hides the apps panel; a click while it is already GONE does nothing.
 */
package cn.torremex.eyepro;

import android.view.View;

class PanelToggleListener implements	android.view.View.OnClickListener {
	final A_Main activity;
	
	PanelToggleListener(A_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.appsLayout.getVisibility() != View.GONE)
		{
			activity.appsLayout.setVisibility(View.GONE);
		}
	}
}
