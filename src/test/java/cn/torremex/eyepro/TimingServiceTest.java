/*
 * Robolectric tests that start S_Timing with its action intents and set the device through
 * shadows: screen on, running tasks, call state and accelerometer. They then advance the main
 * looper so the 5 s tick runs, and read App's stores, App.elapsedPersist and the activities the
 * service started. System broadcasts go to the app's receivers, which start the service with their
 * own intent; relay hands that intent to the service under test, so one instance sees the whole
 * sequence. The t_detail rows of App.countStore are read as state:persist pairs to see where
 * sessions opened and closed.
 */
package cn.torremex.eyepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The timing service, driven by the app's own intents and broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class TimingServiceTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private Sensor accelerometer;

	@Before
	public void setUp() {
		// App.elapsedPersist is static and outlives a test, so each test starts from 0.
		App.elapsedPersist = 0;
		// PowerManager reports the screen on; startsNothingWhileTheScreenIsOff turns it off to
		// show that the service then starts no tick.
		shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(true);
		// An accelerometer has to exist so that the shake tests can deliver events to the
		// service's listener.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(app.getSystemService(SensorManager.class)).addSensor(accelerometer);
		foreground("com.example.reader");
	}

	private void foreground(String pkg) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(pkg, pkg + ".Main");
		// getRunningTasks now returns this single task, and ScreenCheckTask credits its
		// topActivity's package.
		shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
	}

	private ServiceController<S_Timing> start(String action) {
		// Flags 0 and start id 1; later commands use ids 2 and 3, as Android numbers successive
		// starts.
		return Robolectric.buildService(S_Timing.class, timing(action)).create().startCommand(0, 1);
	}

	private Intent timing(String action) {
		return new Intent(app, S_Timing.class).setAction(action);
	}

	/** Sends a broadcast and hands the intent that it starts to the service, as Android would. */
	private Intent relay(ServiceController<S_Timing> service, String broadcast) {
		app.sendBroadcast(new Intent(broadcast));
		// Broadcast delivery is queued on the main looper; idling for zero time runs the receivers
		// without letting the 5 s tick fire.
		idle(Duration.ZERO);
		Intent started = shadowOf(app).getNextStartedService();
		// The same controller is used, so the running instance, not a new one, receives the
		// relayed intent.
		service.withIntent(started).startCommand(0, 2);
		return started;
	}

	private static void idle(Duration duration) {
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	private static String rows() {
		Cursor cursor = App.countStore.getReadableDatabase()
				.rawQuery("select state, persist from t_detail order by id", null);
		StringBuilder rows = new StringBuilder();
		while (cursor.moveToNext()) {
			rows.append(cursor.getInt(0)).append(':').append(cursor.getInt(1)).append(' ');
		}
		cursor.close();
		return rows.toString().trim();
	}

	private String nextActivity() {
		Intent intent = shadowOf(app).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void timesASessionUntilTheScreenGoesOff() {
		ServiceController<S_Timing> service = start("cn.torremex.timing_check");
		idle(Duration.ofSeconds(15));
		// 15 s of idling runs three 5 s ticks, and Key_Last_Persist holds the session as well.
		assertEquals(15, App.elapsedPersist);
		assertEquals(15, App.settingsStore.getInt("Key_Last_Persist", 0));

		// Screen off reaches the service as timing_off; the next 10 s add nothing, so the tick has
		// stopped.
		assertEquals("cn.torremex.timing_off", relay(service, Intent.ACTION_SCREEN_OFF).getAction());
		idle(Duration.ofSeconds(10));
		assertEquals(15, App.elapsedPersist);
		// The session opened with a 1:0 row and closed with 0:15, and one 15 s session went to
		// dataStore.
		assertEquals("1:0 0:15", rows());
		assertEquals(1, App.dataStore.getTotalCount(TimeUtil.today()));
		assertEquals(15, App.dataStore.getTotalPersist(TimeUtil.today()));
		// The default here is -1, so reading 0 proves that 0 was written rather than the key left
		// absent.
		assertEquals(0, App.settingsStore.getInt("Key_Last_Persist", -1));

		// A second stop closes nothing; unlocking starts a new session with one tick, not two.
		service.withIntent(timing("cn.torremex.timing_off")).startCommand(0, 3);
		assertEquals("1:0 0:15", rows());
		assertEquals("cn.torremex.timing_on", relay(service, Intent.ACTION_USER_PRESENT).getAction());
		idle(Duration.ofSeconds(5));
		// App.elapsedPersist starts again at 0 for the new session.
		assertEquals(5, App.elapsedPersist);
	}

	@Test
	public void resumesTheSessionOfAKilledService() {
		// A saved session of 600 s, as a killed service leaves it. The new start continues it to
		// 605, and a stop files all 605 s as one session.
		App.settingsStore.putInt("Key_Last_Persist", 600);
		ServiceController<S_Timing> service = start("cn.torremex.timing_check");
		idle(Duration.ofSeconds(5));
		assertEquals(605, App.elapsedPersist);
		service.withIntent(timing("cn.torremex.timing_off")).startCommand(0, 2);
		assertEquals(605, App.dataStore.getTotalPersist(TimeUtil.today()));
	}

	@Test
	public void startsNothingWhileTheScreenIsOff() {
		// With the screen off, timing_check starts no tick and writes no row; timing_on, sent once
		// the screen is on, starts timing.
		shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
		ServiceController<S_Timing> service = start("cn.torremex.timing_check");
		idle(Duration.ofSeconds(10));
		assertEquals(0, App.elapsedPersist);
		assertEquals("", rows());

		shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(true);
		service.withIntent(timing("cn.torremex.timing_on")).startCommand(0, 2);
		idle(Duration.ofSeconds(5));
		assertEquals(5, App.elapsedPersist);
	}

	@Test
	public void creditsTheForegroundApp() {
		start("cn.torremex.timing_check");
		// 10 s on the reader is two ticks; after the switch, the one tick goes to the game.
		idle(Duration.ofSeconds(10));
		foreground("com.example.game");
		idle(Duration.ofSeconds(5));
		assertEquals(10, App.persistStore.getPersist(TimeUtil.today(), "com.example.reader"));
		assertEquals(5, App.persistStore.getPersist(TimeUtil.today(), "com.example.game"));
	}

	@Test
	public void warnsAtEachThresholdOfUse() {
		App.settingsStore.setCheckEnabled(true);
		App.settingsStore.setVibrateEnabled(true);
		// With threshold 10 and 5 s ticks there is no warning at 5 s, A_DialogWarn at 10 s, none
		// at 15 s and another at 20 s. Each nextActivity call takes the started activity off the
		// shadow's queue, so every check sees only the last 5 s.
		App.threshold = 10;
		start("cn.torremex.timing_check");
		idle(Duration.ofSeconds(5));
		assertNull(nextActivity());
		idle(Duration.ofSeconds(5));
		assertEquals(A_DialogWarn.class.getName(), nextActivity());
		assertNotNull(shadowOf(app.getSystemService(Vibrator.class)).getPattern());
		idle(Duration.ofSeconds(5));
		assertNull(nextActivity());
		idle(Duration.ofSeconds(5));
		assertEquals(A_DialogWarn.class.getName(), nextActivity());
	}

	@Test
	public void warnsNotWithCheckingOffNorDuringACall() {
		App.threshold = 5;
		App.checkEnabled = false;
		start("cn.torremex.timing_check");
		idle(Duration.ofSeconds(10));
		assertNull(nextActivity());

		App.checkEnabled = true;
		// Checking is on and the threshold long passed, but with a ringing call no warning dialog
		// starts.
		shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
		idle(Duration.ofSeconds(10));
		assertNull(nextActivity());
	}

	@Test
	public void warningDialogShowsTheTimeAndItsButtonsWork() {
		// 1800 s appears in the dialog's text as 30分钟.
		App.elapsedPersist = 1800;
		A_DialogWarn dialog = Robolectric.buildActivity(A_DialogWarn.class).setup().get();
		assertEquals("已经过去30分钟了",
				((TextView) dialog.findViewById(R$id.act_dialog_warn_time)).getText().toString());
		dialog.findViewById(R$id.act_dialog_warn_yes).performClick();
		assertTrue(dialog.isFinishing());

		ActivityController<A_DialogWarnJitter> jitter = Robolectric.buildActivity(A_DialogWarnJitter.class).setup();
		// The jitter dialog's second button is found by its position beside the yes button;
		// clicking it finishes the dialog and opens A_Main.
		ViewGroup buttons = (ViewGroup) jitter.get().findViewById(R$id.act_dialog_warn_yes).getParent();
		buttons.getChildAt(1).performClick();
		assertTrue(jitter.get().isFinishing());
		assertEquals(A_Main.class.getName(), nextActivity());
	}

	/** Shakes the phone: samples 60 ms apart, every axis moving by 5 m/s² each time. */
	private void shake(int samples) {
		for (int i = 0; i < samples; i++) {
			// Integer arithmetic gives 0, 5, 0, 5… widened to float, so every sample differs from
			// the last by 5 on each axis.
			float v = i % 2 * 5;
			idle(Duration.ofMillis(60));
			shadowOf(app.getSystemService(SensorManager.class)).sendSensorEventToListeners(
					SensorEventBuilder.newBuilder(accelerometer, new float[] { v, v, v }).build());
		}
	}

	@Test
	@Config(instrumentedPackages = "cn.torremex.eyepro")
	public void warnsWhenThePhoneKeepsShaking() {
		// With jitter off, 200 samples (12 s) start nothing. With it on, 50 samples (3 s) are not
		// enough, and 150 more are.
		App.jitterEnabled = false;
		start("cn.torremex.timing_check");
		shake(200);
		assertNull(nextActivity());

		App.jitterEnabled = true;
		shake(50);
		assertNull(nextActivity());
		shake(150);
		assertEquals(A_DialogWarnJitter.class.getName(), nextActivity());
	}

	@Test
	public void bootAndShutdownStartAndCloseTheSession() {
		// The service is created but never started, so only the relayed boot and shutdown intents
		// drive it.
		ServiceController<S_Timing> service = Robolectric.buildService(S_Timing.class).create();
		assertEquals("cn.torremex.timing_init", relay(service, Intent.ACTION_BOOT_COMPLETED).getAction());
		// Boot opens a session with a 1:0 row; shutdown closes it with 0:0, since no time was
		// idled in between.
		assertEquals("1:0", rows());
		assertEquals("cn.torremex.timing_shutdown", relay(service, Intent.ACTION_SHUTDOWN).getAction());
		assertEquals("1:0 0:0", rows());
	}
}
