/*
 * Each run adds 5 s to the service's session, lastPersist, and to App.elapsedPersist, saves the
 * session under Key_Last_Persist, credits 5 s to today's foreground package in App.persistStore,
 * may warn, then reposts itself on service.handler 5000 ms later. One post therefore keeps the
 * loop going until its callbacks are removed. It keeps no state of its own and reads and writes
 * S_Timing's fields directly.
 */
package cn.torremex.eyepro;

/**
 * The 5 s tick while timing runs: counts the session, credits the foreground app and warns once
 * the session reaches App.threshold, then again after each further App.threshold.
 */
class ScreenCheckTask implements Runnable {
	final S_Timing service;

	ScreenCheckTask(S_Timing service) {
		this.service = service;
	}

	@Override
	public void run() {
		// A session that has counted nothing yet has had no warning. warnTimer is the session
		// time of the last warning.
		if (service.lastPersist == 0) {
			service.warnTimer = 0;
		}
		service.lastPersist += 5;
		App.elapsedPersist += 5;
		// Kept so that a killed service resumes the session.
		App.settingsStore.putInt("Key_Last_Persist", service.lastPersist);

		// 当前前台应用
		service.topComponent = service.activityManager.getRunningTasks(1).get(0).topActivity;
		service.currentPackage = service.topComponent.getPackageName();
		App.persistStore.addPersist(TimeUtil.today(), service.currentPackage, 5);

		// With threshold 10 the session reads 5, 10, 15, 20 on successive ticks: 5-0 is short,
		// 10-0 warns and sets warnTimer to 10, 15-10 is short, and 20-10 warns again.
		if (App.checkEnabled && service.lastPersist - service.warnTimer >= App.threshold) {
			service.warnTimer = service.lastPersist;
			service.showWarnDialog();
			service.vibrateIfEnabled();
		}
		service.handler.postDelayed(this, 5000);
	}
}
