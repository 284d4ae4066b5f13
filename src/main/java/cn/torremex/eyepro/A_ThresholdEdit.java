/*
 * Dialog screen for editing the timing threshold. A working copy starts from App.threshold and is
 * shown both as formatted text and on a seek bar limited to 0 to 3600; refreshView keeps the two
 * in step. ThresholdSeekListener and ThresholdSaveListener are given this activity, whose
 * package-private threshold and refreshView they can reach.
 */
package cn.torremex.eyepro;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class A_ThresholdEdit extends Activity {

	private TextView thresholdText;
	private SeekBar thresholdSeekBar;
	private LinearLayout saveButton;

	/**
	 * Working copy that is copied from App.threshold only once, in onCreate.
	 */
	int threshold;

	final void refreshView() {
		thresholdText.setText(TimeUtil.formatDuration(threshold));
		// setProgress clamps to the bar's max. A threshold above 3600 puts the thumb at the end
		// while the text still shows the full value.
		thresholdSeekBar.setProgress(threshold);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R$layout.activity_threshold_edit_dialog);

		thresholdText = (TextView) findViewById(R$id.act_threshold_edit_textview);
		thresholdSeekBar = (SeekBar) findViewById(R$id.act_threshold_edit_seekbar);
		saveButton = (LinearLayout) findViewById(R$id.act_threshold_save_btn);

		// Must be set before refreshView runs, or setProgress would clamp against the default max
		// of 100.
		thresholdSeekBar.setMax(3600);
		threshold = App.threshold;
		thresholdSeekBar
				.setOnSeekBarChangeListener(new ThresholdSeekListener(this));
		saveButton.setOnClickListener(new ThresholdSaveListener(this));
		refreshView();
	}

	@Override
	protected void onPause() {
		com.umeng.a.g.a(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		com.umeng.a.g.b(this);
		super.onResume();
	}
}
