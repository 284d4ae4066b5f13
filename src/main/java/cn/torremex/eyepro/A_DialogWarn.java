/*
 * Dialog-styled warning screen that shows how much time has passed and does not close on an
 * outside tap. The text is built once in onCreate from App.elapsedPersist. The yes button closes
 * it through DialogWarnCloseListener, and toAppOnClick closes it and opens A_Main instead.
 */
package cn.torremex.eyepro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class A_DialogWarn extends Activity {

	private Button yesButton;
	private TextView timeText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R$layout.activity_dialog_warn);
		// An outside tap leaves the warning open, so the user has to act on it.
		setFinishOnTouchOutside(false);
		
		yesButton = (Button)findViewById(R$id.act_dialog_warn_yes);
		timeText = (TextView)findViewById(R$id.act_dialog_warn_time);
		// Read once at creation: if App.elapsedPersist changes while the dialog stays open, the
		// text keeps the old value.
		String duration = "已经过去" + TimeUtil.formatDuration(App.elapsedPersist)+"了";
		timeText.setText(duration);
		yesButton.setOnClickListener(new DialogWarnCloseListener(this));
	}
	
	@Override
	protected void onPause() {
		// Paired with g.b in onResume, the same pair A_Main, A_ThresholdEdit and
		// A_DialogWarnJitter make around their lifecycle.
		com.umeng.a.g.a(this);
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		com.umeng.a.g.b(this);
		super.onResume();
	}
	
	public void toAppOnClick(View v){
		// finish() only schedules the teardown, so the startActivity below still runs from this
		// activity's context.
		finish();
		Intent intent = new Intent(this, A_Main.class);
		startActivity(intent);
	}
	
}
