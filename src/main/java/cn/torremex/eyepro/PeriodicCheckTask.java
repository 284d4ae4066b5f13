/*
 * Pushes App.elapsedPersist to the main screen, then reposts the activity's update runnable three
 * seconds later unless the activity is paused.
 */
package cn.torremex.eyepro;

class PeriodicCheckTask implements Runnable{
	
	final A_Main activity;
	
	PeriodicCheckTask(A_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.updateCurPersist( App.elapsedPersist);
		if (!activity.paused) {
			activity.handler.postDelayed(activity.updateRunnable, 3000);
		}
	}
}
