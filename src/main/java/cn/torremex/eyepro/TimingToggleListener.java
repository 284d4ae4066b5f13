/*
 * Check switch handler that writes the new state to settings and App.checkEnabled only when it
 * differs, then always has the main activity redraw the switch.
 */
package cn.torremex.eyepro;

import android.widget.CompoundButton;

class TimingToggleListener implements CompoundButton.OnCheckedChangeListener {
	final A_Main activity;

	TimingToggleListener(A_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {// 监听开启
			if (!App.checkEnabled) {
				App.settingsStore.setCheckEnabled(true);
				App.checkEnabled = true;
			}
		} else {// 监听关闭
			if (App.checkEnabled) {
				App.settingsStore.setCheckEnabled(false);
				App.checkEnabled = false;
			}
		}
		activity.refreshCheckSwitch();
	}
}
