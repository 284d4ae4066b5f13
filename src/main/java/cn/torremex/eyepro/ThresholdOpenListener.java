/*
 * Opens the threshold editor activity from the main screen; the debug log line is its only other
 * effect.
 */
package cn.torremex.eyepro;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class ThresholdOpenListener implements View.OnClickListener {
	final A_Main activity;

	ThresholdOpenListener(A_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Log.d("A_Main", "onClick");
		Intent intent = new Intent(activity, A_ThresholdEdit.class);
		activity.startActivity(intent);
	}
}
