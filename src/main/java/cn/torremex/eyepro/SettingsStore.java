/*
 * Wraps the private preferences file named settings: three boolean switches under fixed keys, plus
 * plain int access for keys chosen by callers. Every setter uses commit, which writes to disk
 * before returning, so a value is stored even if the process dies right after.
 */
package cn.torremex.eyepro;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, kept in SharedPreferences. The switches are off until set.
 */
public class SettingsStore {
	private SharedPreferences preferences;

	public SettingsStore(Context context) {
		preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public boolean isCheckEnabled() {
		return preferences.getBoolean("Key_Check", false);
	}

	public void setCheckEnabled(boolean enabled) {
		preferences.edit().putBoolean("Key_Check", enabled).commit();
	}

	public boolean isVibrateEnabled() {
		return preferences.getBoolean("Key_Vibrate", false);
	}

	public void setVibrateEnabled(boolean enabled) {
		preferences.edit().putBoolean("Key_Vibrate", enabled).commit();
	}

	public boolean isJitterEnabled() {
		return preferences.getBoolean("Key_Jitter", false);
	}

	public void setJitterEnabled(boolean enabled) {
		preferences.edit().putBoolean("Key_Jitter", enabled).commit();
	}

	/**
	 * defaultValue comes back only when key is absent; a value stored under key with another type
	 * makes SharedPreferences throw ClassCastException instead.
	 */
	public int getInt(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}

	public void putInt(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}
}
