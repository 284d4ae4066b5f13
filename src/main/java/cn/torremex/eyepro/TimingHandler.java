/*
 * Built on the main looper, so everything posted to it runs on the main thread, whichever thread
 * posts it.
 */
package cn.torremex.eyepro;

import android.os.Handler;
import android.os.Looper;

/**
 * S_Timing's handler on the main looper; it runs the service's 5 s tick.
 */
class TimingHandler extends Handler {

	TimingHandler(S_Timing service) {
		super(Looper.getMainLooper());
	}
}
