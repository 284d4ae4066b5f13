/*
 * Broadcast receiver that turns boot-completed and shutdown broadcasts into startService calls on
 * S_Timing, using the actions timing_init and timing_shutdown. It logs any other action and does
 * nothing more.
 */
package cn.torremex.eyepro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class C_BootState extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Starts as an empty string, so a null intent matches neither branch below.
		String action = "";
		if (intent != null)
			action = intent.getAction();
		Log.d("CbootComplete", "onReceive-->" + action);
		if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
			Log.d("CbootComplete", "startService-->" + "BOOT_COMPLETED");
			Intent serviceIntent = new Intent(context, S_Timing.class);
			serviceIntent.setAction("cn.torremex.timing_init");
			context.startService(serviceIntent);
		} else if (action.equals(Intent.ACTION_SHUTDOWN)) {
			Log.d("CbootComplete", "startService-->" + "SHUTDOWN");
			Intent serviceIntent = new Intent(context, S_Timing.class);
			serviceIntent.setAction("cn.torremex.timing_shutdown");
			context.startService(serviceIntent);
		}
	}
}
