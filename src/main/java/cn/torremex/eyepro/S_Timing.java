/*
 * Background service that times screen-on sessions and watches the accelerometer for shaking.
 * ScreenStateReceiver turns screen broadcasts into action intents, which onStartCommand routes to
 * startTiming and stopTiming; these keep timingState and the start date and times, and write start
 * and stop rows through recordEvent to the detail store and persist totals to the data store.
 * While timing, checkRunnable is posted on the shared handler. callState, updated by the call
 * listener, gates both warning dialogs, and onCreate fetches the managers and lastPersist that
 * later calls rely on.
 */
package cn.torremex.eyepro;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 后台计时服务
 * **/
public class S_Timing extends Service implements SensorEventListener {

	/**
	 * -1 until this instance first starts timing, then 1 while timing and 0 after a stop or
	 * onDestroy.
	 */
	private int timingState = -1;

	/**
	 * Times are HHmmss integers and dates yyyyMMdd integers, from TimeUtil.currentTime and
	 * TimeUtil.today.
	 */
	private int startTime = 0;
	private int endTime = 0;
	private int startDate = 0;

	private int jitterThreshold = 0;
	String currentPackage = "";

	private int lastX = 0;
	private int lastY = 0;
	private int lastZ = 0;
	private int deltaX = 0;
	private int deltaY = 0;
	private int deltaZ = 0;
	/**
	 * Shaking score: up one per shaking sample while below jitterLimit, down one per still sample
	 * while above 0, reset to 0 when the dialog fires.
	 */
	private int jitterCount = 0;

	int sessionTimer = 0;
	/**
	 * Updated by CallStateListener; any value other than CALL_STATE_IDLE suppresses both warning
	 * dialogs.
	 */
	int callState = 0;

	// 当前前台应用
	ComponentName topComponent;
	int packagePersist;
	int warnTimer;

	// Managers
	private PowerManager powerManager;
	private TelephonyManager telephonyManager;
	ActivityManager activityManager;

	// Receiver
	private ScreenStateReceiver screenReceiver;
	private CallStateListener callStateListener;

	private SensorManager sensorManager;
	private Sensor accelerometer;
	private long lastSensorTime = 0;
	private int avgSampleGap = 0;
	/**
	 * Scored samples needed before the jitter dialog: 5000 divided by avgSampleGap, so a 100 ms
	 * gap needs 50.
	 */
	private int jitterLimit = 0;

	/**
	 * Seconds loaded from Key_Last_Persist in onCreate and written into stop rows; stopTiming sets
	 * it and the setting back to 0.
	 */
	int lastPersist;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);

		loadSettings();
		registerScreenReceiver();
		callState = telephonyManager.getCallState();
		callStateListener = new CallStateListener(this);
		telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		lastPersist = App.settingsStore.getInt("Key_Last_Persist", 0);

		super.onCreate();
	}

	@Override
	public void onDestroy() {
		timingState = 0;
		sessionTimer = 0;
		handler.removeCallbacks(checkRunnable);
		sensorManager.unregisterListener(this, accelerometer);
		unregisterScreenReceiver();
		telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);

		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, as a START_STICKY restart delivers, is handled as a check.
		String action = "cn.torremex.timing_check";
		if (intent != null) {
			action = intent.getAction();
		}

		if (action != null) {
			if (action.equals("cn.torremex.timing_on")) { // 开始计时
				// on starts from any state but 1, while check and init start only from -1, so once
				// this instance has timed they leave the state alone.
				if (timingState != 1) {
					startTiming();
				}
			} else if (action.equals("cn.torremex.timing_off")) { // 结束计时
				stopTiming();
			} else if (action.equals("cn.torremex.timing_check")) { // 检查
				if (timingState == -1) {
					startTiming();
				}
			} else if (action.equals("cn.torremex.timing_init")) { // 初始化
				if (timingState == -1) {
					startTiming();
				}
			} else if (action.equals("cn.torremex.timing_shutdown")) {
				stopTiming();
			}
		}
		super.onStartCommand(intent, flags, startId);
		return Service.START_STICKY;

	}

	/**
	 * 开始计时
	 */
	private void startTiming() {
		if (timingState == 1) { // timer已在运行，不做处理
			return;
		}
		if (!isScreenOn()) { // 屏幕未开启，也不处理
			return;
		}

		timingState = 1;
		topComponent = activityManager.getRunningTasks(1).get(0).topActivity;
		currentPackage = topComponent.getPackageName();

		handler.postDelayed(checkRunnable, 5000);

		// startDate is 0 after creation, so the first start, like the first start on a new day,
		// rolls the date over.
		if (startDate < TimeUtil.today()) {
			startDate = TimeUtil.today();
			startTime = TimeUtil.currentTime();
			App.elapsedPersist = lastPersist;
		} else {
			startTime = TimeUtil.currentTime();
			if (startTime - endTime > -1) {
				App.elapsedPersist = lastPersist;
			}
		}
		recordEvent(startDate, startTime, 1, 0);

	}

	private void recordPersist(int date, int persist) {
		App.dataStore.savePersist(date, persist);
	}

	/**
	 * Every event becomes a detail row. Stop events (type 0) also save persist through
	 * recordPersist.
	 */
	private void recordEvent(int date, int time, int type, int persist) {
		App.countStore.recordDetail(date, time, type, persist);
		if (type == 0) {
			recordPersist(date, persist);
		}
	}

	/**
	 * 结束计时
	 */
	private void stopTiming() {
		if (timingState == 1) {
			timingState = 0;
			sessionTimer = 0;
			handler.removeCallbacks(checkRunnable);
			// A session that began on an earlier date is closed at 23:59:59 on that date, then a
			// start and stop pair is written for today.
			if (startDate < TimeUtil.today()) {
				endTime = 235959;
				// The HHmmss difference is digit-packed, not seconds; since endTime ends in 5959
				// there is no borrow, e.g. start 233000 gives 2959, which the next lines turn into
				// 29*60+59 = 1799 s.
				int seconds = endTime - startTime;
				int secondPart = seconds%100; 
				int hourPart = seconds/10000; // get hour part
				int minPart = seconds%10000/100; // get min part
				seconds = secondPart + minPart*60 + hourPart*3600;
				recordEvent(startDate, endTime, 0, seconds);

				startTime = 0;
				endTime = TimeUtil.currentTime();
				startDate = TimeUtil.today();
				lastPersist = lastPersist - seconds;

				recordEvent(startDate, startTime, 1, 0);
				recordEvent(startDate, endTime, 0, lastPersist);
			} else {
				endTime = TimeUtil.currentTime();
				recordEvent(startDate, endTime, 0, lastPersist);
			}
			lastPersist = 0;
			App.settingsStore.putInt("Key_Last_Persist", lastPersist);
		}
	}

	/**
	 * 屏幕是否开启
	 */
	private boolean isScreenOn() {
		return powerManager.isScreenOn();
	}

	/**
	 * 注册屏幕广播接收
	 */
	private void registerScreenReceiver() {
		screenReceiver = new ScreenStateReceiver();
		IntentFilter screenIntent = new IntentFilter();
		screenIntent.addAction(Intent.ACTION_SCREEN_OFF);
		screenIntent.addAction(Intent.ACTION_USER_PRESENT);
		registerReceiver(screenReceiver, screenIntent);
	}

	/**
	 * 取消屏幕广播接收
	 */
	private void unregisterScreenReceiver() {
		if (screenReceiver != null) {
			unregisterReceiver(screenReceiver);
			screenReceiver = null;
		}
	}

	/**
	 * 如果允许震动，进行震动
	 */
	final void vibrateIfEnabled() {
		if (App.vibrateEnabled) {
			TimeUtil.vibrateAlert(this);
		}
	}

	/**
	 * 弹出提醒对话框
	 */
	final void showWarnDialog() {
		if (callState == TelephonyManager.CALL_STATE_IDLE) {
			Intent dialogIntent = new Intent(this, A_DialogWarn.class);
			// NEW_TASK is required when a Service starts an activity.
			dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(dialogIntent);
		}
	}

	private void showJitterDialog() {
		if (callState == TelephonyManager.CALL_STATE_IDLE) {
			Intent dialogIntent = new Intent(this, A_DialogWarnJitter.class);
			dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(dialogIntent);
		}
	}

	/**
	 * 获取App配置值
	 */
	private void loadSettings() {
		App.checkEnabled = App.settingsStore.isCheckEnabled();
		App.vibrateEnabled = App.settingsStore.isVibrateEnabled();
		App.jitterEnabled = App.settingsStore.isJitterEnabled();
		App.jitterDelay = App.settingsStore.getInt("Key_Jitter_Delay", 15);
	}

	Handler handler = new TimingHandler(this);

	Runnable checkRunnable = new ScreenCheckTask(this);

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (App.jitterEnabled) {
			// A sample more than 300 ms after the last one only restarts the clock and is not
			// scored, so jitter needs an unbroken stream of samples.
			if (System.currentTimeMillis() - 300 > lastSensorTime) {
				lastSensorTime = System.currentTimeMillis();
			} else {
				// Halves toward each new gap: average 60 and gap 100 give 80, so jitterLimit
				// becomes 5000/80 = 62.
				avgSampleGap = (int) (avgSampleGap + System.currentTimeMillis() - lastSensorTime) / 2;
				if (avgSampleGap > 0) {
					jitterLimit = (5000 / avgSampleGap);
				}
				lastSensorTime = System.currentTimeMillis();
				if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
					deltaX = Math.abs((int) event.values[0] - lastX);
					deltaY = Math.abs((int) event.values[1] - lastY);
					deltaZ = Math.abs((int) event.values[2] - lastZ);
					lastX = (int) event.values[0];
					lastY = (int) event.values[1];
					lastZ = (int) event.values[2];

					// A sample is still when at least two axes moved no more than jitterThreshold,
					// which nothing here raises above 0; otherwise it counts as shaking.
					if ((deltaX <= jitterThreshold && deltaY <= jitterThreshold)
							|| (deltaZ <= jitterThreshold && deltaY <= jitterThreshold)
							|| (deltaX <= jitterThreshold && deltaZ <= jitterThreshold)) {
						if (jitterCount > 0) {
							jitterCount--;
						}
					} else {
						if (jitterCount < jitterLimit) {
							jitterCount++;
						}
					}

					if (jitterCount >= jitterLimit) {
						jitterCount = 0;
						showJitterDialog();
					}
				}
			}
		}
	}

}
