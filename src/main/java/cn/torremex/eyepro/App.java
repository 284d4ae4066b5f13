/*
 * Application subclass that runs when the process starts. It creates the four stores from the
 * application context and loads settings into public statics, which the activities then read and
 * write directly. The threshold falls back to 30 * 60 and the jitter delay to 15 when they were
 * never saved.
 */
package cn.torremex.eyepro;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class App extends Application {

	/**
	 * Starts at 0; A_DialogWarn formats this value into its message.
	 */
	public static int elapsedPersist = 0;

	/**
	 * Stays 0 until onCreate loads it. A_Main's color bands and A_ThresholdEdit's seek bar both
	 * start from this value.
	 */
	public static int threshold = 0;

	public static boolean adsEnabled = false; // 是否广告开关

	public static AppDataStore dataStore;

	public static ScreenStateDatabase countStore;
	
	public static SettingsStore settingsStore;
	
	public static SummaryDatabase persistStore;

	public static boolean checkEnabled;

	public static boolean vibrateEnabled;

	public static boolean jitterEnabled;

	public static int jitterDelay;

	/**
	 * The stores get the application context, which lives as long as the process rather than as
	 * long as one activity.
	 */
	private static Context appContext;

	@Override
	public void onCreate() {
		Log.d("App", "onCreate");
		super.onCreate();
		appContext = getApplicationContext();
		dataStore = new AppDataStore(appContext);
		countStore = new ScreenStateDatabase(appContext);
		settingsStore = new SettingsStore(appContext);
		persistStore = new SummaryDatabase(appContext);
		// 30 * 60 is the value used when Key_Threshold was never saved.
		threshold = settingsStore.getInt("Key_Threshold",
				30 * 60);
		checkEnabled = settingsStore.isCheckEnabled();
		vibrateEnabled = settingsStore.isVibrateEnabled();
		jitterEnabled = settingsStore.isJitterEnabled();
		jitterDelay = settingsStore.getInt("Key_Jitter_Delay", 15);
	}

	@Override
	public void onLowMemory() {
		Log.d("App", "onLowMemory");
		super.onLowMemory();
	}

	@Override
	public void onTerminate() {
		Log.d("App", "onTerminate");
		super.onTerminate();
	}

}
