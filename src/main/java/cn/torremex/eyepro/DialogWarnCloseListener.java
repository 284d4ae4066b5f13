/*
 * Click handler that closes the warning dialog by finishing the activity it was built with.
 */
package cn.torremex.eyepro;

import android.view.View;

class DialogWarnCloseListener implements
		android.view.View.OnClickListener {
	
	final A_DialogWarn dialog;
	
	DialogWarnCloseListener(A_DialogWarn dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.finish();
	}
}
