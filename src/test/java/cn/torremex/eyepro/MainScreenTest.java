/*
 * Robolectric tests that open A_Main and A_ThresholdEdit and check the text, colours and
 * visibility of their views against data written straight into App's stores and static fields.
 * Values put in the stores during a test reach the screen only after App.onCreate runs again,
 * which restart does. The switch tests click a switch, then restart to show that the stored value
 * is read back. Time passes only when the main looper's shadow is idled, so repeating screen
 * updates are stepped by hand. System properties read by c and g decide whether the update notice
 * and ads appear.
 */
package cn.torremex.eyepro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen, launched as Android launches it, after App.onCreate.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * The application Robolectric made for this test; its shadow records started services and lets
	 * packages be installed.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * setup drives the activity through create, start, postCreate, resume and visible, so the
	 * views already hold what onResume put in them.
	 */
	private static A_Main launch() {
		return Robolectric.buildActivity(A_Main.class).setup().get();
	}

	/** A new start of the app: App.onCreate reads the stores again, then A_Main opens. */
	private A_Main restart() {
		// Robolectric ran App.onCreate once before the test, so store writes made during the test
		// reach App's static fields only through this second call.
		app.onCreate();
		return launch();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * The int day key the stores use, for the day offset days from now: -1 is yesterday and -2 the
	 * day before.
	 */
	private static int day(int offset) {
		return TimeUtil.dateToInt(TimeUtil.addDays(new Date(), offset));
	}

	@Test
	public void opensWithTodayTotalsStoredSwitchesAndStartsTiming() {
		// Two sessions today give count 2 and 600 + 65 = 665 s, shown as 11分05秒.
		App.dataStore.savePersist(TimeUtil.today(), 600);
		App.dataStore.savePersist(TimeUtil.today(), 65);
		App.settingsStore.setCheckEnabled(true);
		App.settingsStore.setJitterEnabled(true);
		// 2400 s is shown as 40分钟, 40 minutes. Vibrate is never set here, so it reads as
		// unchecked.
		App.settingsStore.putInt("Key_Threshold", 2400);
		A_Main main = restart();
		assertEquals("今天", text(main, R$id.act_main_date_pick_cur));
		assertEquals("2", text(main, R$id.act_main_total_count));
		assertEquals("11分05秒", text(main, R$id.act_main_total_persist));
		assertEquals("40分钟", text(main, R$id.act_main_threshold_view));
		assertTrue(((CheckBox) main.findViewById(R$id.act_main_switch_check)).isChecked());
		assertFalse(((CheckBox) main.findViewById(R$id.act_main_switch_vibrate)).isChecked());
		assertTrue(((CheckBox) main.findViewById(R$id.act_main_switch_jitter)).isChecked());
		// Opening A_Main starts S_Timing with the timing_check action; the application's shadow
		// records the start rather than running it.
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(S_Timing.class.getName(), service.getComponent().getClassName());
		assertEquals("cn.torremex.timing_check", service.getAction());
	}

	@Test
	public void pagesThroughDaysWithTheirTotals() {
		// Yesterday has two sessions, 120 + 60 = 180 s, shown as 3分钟. Two days back has one
		// session of 30 s. Today has none, so its count and total read 0.
		App.dataStore.savePersist(day(-1), 120);
		App.dataStore.savePersist(day(-1), 60);
		App.dataStore.savePersist(day(-2), 30);
		A_Main main = launch();
		View prev = main.findViewById(R$id.act_main_date_pick_prev);
		View next = main.findViewById(R$id.act_main_date_pick_next);
		// On today the next button is hidden, so paging can't go past today.
		assertEquals(View.INVISIBLE, next.getVisibility());
		assertEquals("0", text(main, R$id.act_main_total_count));

		prev.performClick();
		assertEquals("昨天", text(main, R$id.act_main_date_pick_cur));
		assertEquals("2", text(main, R$id.act_main_total_count));
		assertEquals("3分钟", text(main, R$id.act_main_total_persist));
		assertEquals(View.VISIBLE, next.getVisibility());

		prev.performClick();
		// Beyond yesterday the day is shown in TimeUtil.slashDateFormat instead of a word.
		assertEquals(TimeUtil.slashDateFormat.format(TimeUtil.addDays(new Date(), -2)),
				text(main, R$id.act_main_date_pick_cur));
		assertEquals("30秒", text(main, R$id.act_main_total_persist));

		// Two steps forward return to today, where the total shows formatDuration(0), that is 0,
		// and next is hidden again.
		next.performClick();
		next.performClick();
		assertEquals("今天", text(main, R$id.act_main_date_pick_cur));
		assertEquals("0", text(main, R$id.act_main_total_persist));
		assertEquals(View.INVISIBLE, next.getVisibility());
	}

	@Test
	public void showsTheSessionTimeInItsColourBand() {
		// With threshold 1000, 600 s falls in the low band, 1200 s in the warn band, and 1201 s,
		// one second more, in the high band.
		App.threshold = 1000;
		App.elapsedPersist = 600;
		A_Main main = launch();
		TextView cur = main.findViewById(R$id.act_main_cur_persist);
		assertEquals("10分钟", cur.getText().toString());
		assertEquals(main.getResources().getColor(R$color.act_main_cur_persist_low), cur.getCurrentTextColor());

		App.elapsedPersist = 1200;
		// A_Main refreshes the session time by itself; 3 s of idling is enough for a refresh to
		// read the new App.elapsedPersist.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("20分钟", cur.getText().toString());
		assertEquals(main.getResources().getColor(R$color.act_main_cur_persist_warn), cur.getCurrentTextColor());

		App.elapsedPersist = 1201;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(main.getResources().getColor(R$color.act_main_cur_persist_high), cur.getCurrentTextColor());
	}

	@Test
	public void checkSwitchIsStoredAndShowsItsPanel() {
		A_Main main = launch();
		View panel = main.findViewById(R$id.act_main_check_set);
		// Checking is off until set, so its settings panel starts GONE.
		assertEquals(View.GONE, panel.getVisibility());
		// One click both sets App.checkEnabled and writes the store; the restart below reads the
		// switch back from the store alone.
		main.findViewById(R$id.act_main_switch_check).performClick();
		assertTrue(App.checkEnabled);
		assertTrue(App.settingsStore.isCheckEnabled());
		assertEquals(View.VISIBLE, panel.getVisibility());

		main = restart();
		assertTrue(((CheckBox) main.findViewById(R$id.act_main_switch_check)).isChecked());
		main.findViewById(R$id.act_main_switch_check).performClick();
		assertFalse(App.settingsStore.isCheckEnabled());
		assertEquals(View.GONE, main.findViewById(R$id.act_main_check_set).getVisibility());
	}

	@Test
	public void vibrateSwitchIsStoredAndVibratesWhenTurnedOn() {
		App.settingsStore.setCheckEnabled(true);
		A_Main main = launch();
		main.findViewById(R$id.act_main_switch_vibrate).performClick();
		assertTrue(App.vibrateEnabled);
		assertTrue(App.settingsStore.isVibrateEnabled());
		// Turning vibrate on vibrates with this pattern; the shadow keeps the last pattern passed
		// to the system Vibrator.
		assertArrayEquals(new long[] { 300, 300, 300, 300, 1000, 300, 300, 300, 1000, 300, 300, 300 },
				shadowOf(app.getSystemService(Vibrator.class)).getPattern());

		main = restart();
		CheckBox vibrate = main.findViewById(R$id.act_main_switch_vibrate);
		assertTrue(vibrate.isChecked());
		vibrate.performClick();
		assertFalse(App.vibrateEnabled);
		assertFalse(App.settingsStore.isVibrateEnabled());
	}

	@Test
	public void jitterSwitchIsStored() {
		A_Main main = launch();
		main.findViewById(R$id.act_main_switch_jitter).performClick();
		assertTrue(App.jitterEnabled);
		assertTrue(App.settingsStore.isJitterEnabled());

		main = restart();
		CheckBox jitter = main.findViewById(R$id.act_main_switch_jitter);
		assertTrue(jitter.isChecked());
		jitter.performClick();
		assertFalse(App.jitterEnabled);
		assertFalse(App.settingsStore.isJitterEnabled());
	}

	@Test
	public void editsTheThresholdInStepsOf300() {
		App.settingsStore.setCheckEnabled(true);
		// The controller is kept so that A_Main can be paused and resumed after the editor closes.
		ActivityController<A_Main> controller = Robolectric.buildActivity(A_Main.class).setup();
		A_Main main = controller.get();
		main.findViewById(R$id.act_main_threshold_edit).performClick();
		// This is the intent A_Main fired for the editor; building A_ThresholdEdit from it
		// delivers it as Android would.
		Intent intent = shadowOf(main).getNextStartedActivity();
		A_ThresholdEdit editor = Robolectric.buildActivity(A_ThresholdEdit.class, intent).setup().get();
		SeekBar bar = editor.findViewById(R$id.act_threshold_edit_seekbar);
		assertEquals(1800, bar.getProgress());

		// Progress snaps to the nearest multiple of 300, with 300 as the least, and the snapped
		// value is written back to the bar. For example, 449/300 ≈ 1.497 rounds to 1, giving 300,
		// and 450/300 = 1.5 rounds up to 600. 100 would round to 0 and gives 300, and 1000 rounds
		// to 900, shown as 15分钟.
		bar.setProgress(449);
		assertEquals(300, editor.threshold);
		assertEquals(300, bar.getProgress());
		bar.setProgress(450);
		assertEquals(600, editor.threshold);
		bar.setProgress(100);
		assertEquals(300, editor.threshold);
		bar.setProgress(1000);
		assertEquals("15分钟", text(editor, R$id.act_threshold_edit_textview));

		// Saving stores 900 in App.threshold and under Key_Threshold and finishes the editor;
		// A_Main shows the new value after a pause and resume.
		editor.findViewById(R$id.act_threshold_save_btn).performClick();
		assertTrue(editor.isFinishing());
		assertEquals(900, App.threshold);
		assertEquals(900, App.settingsStore.getInt("Key_Threshold", 0));
		controller.pause().resume();
		assertEquals("15分钟", text(main, R$id.act_main_threshold_view));
	}

	/**
	 * Registers a package with the package manager's shadow; nonLocalizedLabel is what A_Main's
	 * list shows as its name.
	 */
	private void install(String pkg, String label) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	@Test
	public void listsAppsLargestFirstForTheShownDay() {
		// Today has gone at 900 s, big at 600 s and small at 60 s, and gone is never installed.
		// Only the two installed packages get rows, largest first, so gone is left out even though
		// it has the most time.
		install("com.example.small", "Small");
		install("com.example.big", "Big");
		App.persistStore.addPersist(TimeUtil.today(), "com.example.small", 60);
		App.persistStore.addPersist(TimeUtil.today(), "com.example.gone", 900);
		App.persistStore.addPersist(TimeUtil.today(), "com.example.big", 600);
		App.persistStore.addPersist(day(-1), "com.example.small", 30);
		A_Main main = launch();
		LinearLayout rows = main.findViewById(R$id.act_main_apps_container);

		main.findViewById(R$id.act_main_show_apps).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R$id.act_main_apps).getVisibility());
		assertEquals(2, rows.getChildCount());
		assertEquals("Big", text(rows.getChildAt(0), R$id.item_app_name));
		assertEquals("10分钟", text(rows.getChildAt(0), R$id.item_app_persist));
		assertEquals("Small", text(rows.getChildAt(1), R$id.item_app_name));
		assertNull(rows.getChildAt(0).findViewById(R$id.item_app_container).getBackground());
		assertNotNull(rows.getChildAt(1).findViewById(R$id.item_app_container).getBackground());

		// The list follows the day picker: on yesterday only small has time, 30 s.
		main.findViewById(R$id.act_main_date_pick_prev).performClick();
		assertEquals(1, rows.getChildCount());
		assertEquals("30秒", text(rows.getChildAt(0), R$id.item_app_persist));

		main.findViewById(R$id.act_main_hind_apps).performClick();
		assertEquals(View.GONE, main.findViewById(R$id.act_main_apps).getVisibility());
	}

	@Test
	public void showsTheExternalStorageNoticeOnlyWhenInstalledThere() {
		ActivityController<A_Main> controller = Robolectric.buildActivity(A_Main.class).setup();
		View notice = controller.get().findViewById(R$id.act_main_sd_info);
		assertEquals(View.GONE, notice.getVisibility());
		// getInternalMutablePackageInfo edits the package manager's own record of this app, so the
		// next lookup sees the external-storage flag. The pause and resume then make A_Main check
		// it again.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.flags |= ApplicationInfo.FLAG_EXTERNAL_STORAGE;
		controller.pause().resume();
		assertEquals(View.VISIBLE, notice.getVisibility());
	}

	@Test
	public void showsTheUpdateNoticeOnlyForANewerVersion() {
		try {
			// c offers a version only when this property is above the installed versionCode; for
			// this app 1 is not and 2 is.
			System.setProperty("umeng.update.latest", "1");
			assertEquals(View.GONE, launch().findViewById(R$id.act_main_update_info).getVisibility());

			System.setProperty("umeng.update.latest", "2");
			View notice = launch().findViewById(R$id.act_main_update_info);
			assertEquals(View.VISIBLE, notice.getVisibility());
			// Clicking the notice hides it and asks c for the update, whose toast names the
			// offered version.
			notice.performClick();
			assertEquals(View.GONE, notice.getVisibility());
			assertEquals("新版本 2", ShadowToast.getTextOfLatestToast());
		} finally {
			// System properties are JVM-wide, so leaving one set would change every later test.
			System.clearProperty("umeng.update.latest");
		}
	}

	@Test
	public void showsAdsOnlyWhenTheOnlineSettingSaysYes() {
		try {
			// g returns this property as the online parameter isOpenAd.
			System.setProperty("umeng.online.isOpenAd", "no");
			launch();
			assertFalse(App.adsEnabled);
			// a_2 logs in its constructor too, so no log under a_2 means no ad object was even
			// made.
			assertTrue(ShadowLog.getLogsForTag("a_2").isEmpty());

			System.setProperty("umeng.online.isOpenAd", "yes");
			launch();
			assertTrue(App.adsEnabled);
			// Entry 0 is a_2's constructor log; entry 1 shows the ad was placed in A_Main.
			assertEquals("ad shown in A_Main", ShadowLog.getLogsForTag("a_2").get(1).msg);
		} finally {
			System.clearProperty("umeng.online.isOpenAd");
		}
	}

	@Test
	public void formatsDurations() {
		// 60 stays in seconds, and 125 splits into minutes and two-digit seconds. 3600 stays as 60
		// minutes, while 3700 = 1 h 1 min 40 s drops the seconds and pads the minutes.
		assertEquals("0", TimeUtil.formatDuration(0));
		assertEquals("60秒", TimeUtil.formatDuration(60));
		assertEquals("2分05秒", TimeUtil.formatDuration(125));
		assertEquals("60分钟", TimeUtil.formatDuration(3600));
		assertEquals("1小时01分钟", TimeUtil.formatDuration(3700));
	}
}
