/*
 * Turns screen broadcasts into start intents for S_Timing: user-present and screen-on map to
 * timing_on, screen-off to timing_off.
 */
package cn.torremex.eyepro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ScreenStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("CscreenState","onReceive-->"+intent.getAction());
		String action = intent.getAction();
		if (action != null) {
			Intent timingIntent = new Intent(context, S_Timing.class);
			if (action.equals(Intent.ACTION_USER_PRESENT) || action.equals(Intent.ACTION_SCREEN_ON)) {
				timingIntent.setAction("cn.torremex.timing_on");
				Log.d("CscreenState","startService-->INTENT_ON");

			} else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
				timingIntent.setAction("cn.torremex.timing_off");
				Log.d("CscreenState","startService-->INTENT_OFF");
			}
			// Any other action still starts the service with no action set, which onStartCommand
			// passes over without changing timing state.
			context.startService(timingIntent);
		}
	}

}
