package cn.torremex.eyepro;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Keeps S_Timing.callState current for its dialog checks.
 */
public class CallStateListener extends PhoneStateListener {
	final S_Timing service;

	public CallStateListener(S_Timing service) {
		super();
		this.service = service;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		if (state == TelephonyManager.CALL_STATE_IDLE) { // 空闲
			service.callState = TelephonyManager.CALL_STATE_IDLE;
		} else {
			// Ringing and off-hook are both stored as off-hook, so callers only need to test for
			// idle.
			service.callState = TelephonyManager.CALL_STATE_OFFHOOK;
		}
		super.onCallStateChanged(state, incomingNumber);
	}
}
