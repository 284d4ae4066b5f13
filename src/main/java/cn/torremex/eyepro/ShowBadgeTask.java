/*
 * Runnable that makes the main activity's update notice text visible, reached through the owning
 * update listener.
 */
package cn.torremex.eyepro;

import android.view.View;

class ShowBadgeTask implements Runnable {
	final UpdateCheckListener listener;
	
	ShowBadgeTask(UpdateCheckListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.updateInfoText.setVisibility(View.VISIBLE);
	}

}
