/*
 * Dialog-styled warning built like A_DialogWarn but with no elapsed-time text. It does not close
 * on an outside tap. JitterDialogCloseListener handles its yes button, and toAppOnClick closes it
 * and opens A_Main.
 */
package cn.torremex.eyepro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class A_DialogWarnJitter extends Activity {

	private Button yesButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R$layout.activity_dialog_warn_jitter);
		setFinishOnTouchOutside(false);
		
		// Same id name as A_DialogWarn's button, but it is resolved inside this activity's own
		// layout.
		yesButton = (Button)findViewById(R$id.act_dialog_warn_yes);
		yesButton.setOnClickListener(new JitterDialogCloseListener(this));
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
	
	public void toAppOnClick(View v){
		finish();
		Intent intent = new Intent(this, A_Main.class);
		startActivity(intent);
	}
	
}
