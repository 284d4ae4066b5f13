/*
 * Vibration switch handler that stores the new state in settings and App.vibrateEnabled only on a
 * real change, and plays TimeUtil's alert pattern right after it is turned on.
 */
package cn.torremex.eyepro;

import android.widget.CompoundButton;

class VibrateToggleListener implements CompoundButton.OnCheckedChangeListener {
	final A_Main activity;

	VibrateToggleListener(A_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {// 震动开启
			if (!App.vibrateEnabled) {
				App.settingsStore.setVibrateEnabled(true);
				App.vibrateEnabled = true;
				TimeUtil.vibrateAlert(activity);
			}
		} else {// 震动关闭
			if (App.vibrateEnabled) {
				App.settingsStore.setVibrateEnabled(false);
				App.vibrateEnabled = false;
			}
		}
	}
}
