/*
 * Runnable that hides the main activity's update notice text, reached through the owning update
 * listener.
 */
package cn.torremex.eyepro;

import android.view.View;

class HideBadgeTask implements Runnable {
	final UpdateCheckListener listener;
	
	HideBadgeTask(UpdateCheckListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.updateInfoText.setVisibility(View.GONE);
	}

}
