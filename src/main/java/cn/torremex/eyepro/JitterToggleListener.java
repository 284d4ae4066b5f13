/*
 * Switch handler for the jitter warning that writes the new state to the settings store and the
 * App-wide flag, skipping both when the flag already matches.
 */
package cn.torremex.eyepro;

import android.widget.CompoundButton;

class JitterToggleListener implements CompoundButton.OnCheckedChangeListener {
	final A_Main activity;

	JitterToggleListener(A_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {// 开启
			if (!App.jitterEnabled) {
				App.settingsStore.setJitterEnabled(true);
				App.jitterEnabled = true;
			}
		} else {// 关闭
			if (App.jitterEnabled) {
				App.settingsStore.setJitterEnabled(false);
				App.jitterEnabled = false;
			}
		}
	}
}
