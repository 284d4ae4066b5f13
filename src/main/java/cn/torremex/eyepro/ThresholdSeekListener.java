/*
 * Snaps seek bar progress to the nearest multiple of 300, at least 300, stores it in the editor
 * and redraws it.
 */
package cn.torremex.eyepro;

import android.widget.SeekBar;

class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener{
	final A_ThresholdEdit editor;
	
	ThresholdSeekListener(A_ThresholdEdit editor)
	{
		this.editor = editor;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (progress != editor.threshold) {
			// Rounds half up: progress 449 gives 599/300*300 = 300, and progress 450 gives 600.
			editor.threshold = (progress + 150) / 300 * 300;
			if (editor.threshold < 300) {
				editor.threshold = 300;
			}
			editor.refreshView();
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
