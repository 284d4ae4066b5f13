/*
 * Click handler that hides the main activity's update notice text before making its two update
 * library calls.
 */
package cn.torremex.eyepro;

import android.view.View;

class UpdateDismissListener implements View.OnClickListener{
	final A_Main activity;
	
	UpdateDismissListener(A_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.updateInfoText.setVisibility(View.GONE);
		com.umeng.update.c.b(true);
		com.umeng.update.c.a(activity);
	}
}
