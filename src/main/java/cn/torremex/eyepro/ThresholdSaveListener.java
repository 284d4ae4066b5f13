/*
 * Saves the editor's threshold to settings and App.threshold, turns checking on in settings if it
 * was off, and closes the editor.
 */
package cn.torremex.eyepro;

import android.view.View;

class ThresholdSaveListener implements android.view.View.OnClickListener {
	final A_ThresholdEdit editor;

	ThresholdSaveListener(A_ThresholdEdit editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		App.settingsStore.putInt("Key_Threshold", editor.threshold);
		App.threshold = editor.threshold;
		if (!App.settingsStore.isCheckEnabled()) {// 自动开启监听
			App.settingsStore.setCheckEnabled(true);
		}
		editor.finish();
	}
}
