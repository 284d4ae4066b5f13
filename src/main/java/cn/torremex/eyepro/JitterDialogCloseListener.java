/*
 * Click handler that dismisses the jitter warning dialog by finishing the activity passed to its
 * constructor.
 */
package cn.torremex.eyepro;

import android.view.View;

class JitterDialogCloseListener implements	android.view.View.OnClickListener {
	final A_DialogWarnJitter dialog;
	
	JitterDialogCloseListener(A_DialogWarnJitter dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.finish();
	}
}
