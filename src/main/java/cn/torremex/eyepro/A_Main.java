/*
 * Main screen for one selected day. It shows the current app's running time, colored against
 * App.threshold; the day's total count and persist from App.dataStore; and per-app rows from
 * App.persistStore. onCreate loads settings into App's statics, sets currentDate to now, wires
 * listener classes that each receive this activity, and starts S_Timing with a check action. It
 * also turns ads on or off from an online config value. onResume clears paused, posts
 * PeriodicCheckTask, and re-syncs the switches, threshold text and storage hint. The final refresh
 * methods and package-private fields are there for those helper classes to call back into.
 */
package cn.torremex.eyepro;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class A_Main extends Activity {

	private TextView curPersistText;
	private TextView datePickCurText;
	private TextView totalCountText;
	private TextView totalPersistText;
	private TextView thresholdViewText;
	private TextView sdInfoText;
	TextView updateInfoText;

	private LinearLayout datePickPrevLayout;
	private LinearLayout datePickNextLayout;

	private CheckBox switchCheck;
	private CheckBox switchVibrate;
	private CheckBox switchJitter;
	
	private LinearLayout checkSetLayout;
	private LinearLayout thresholdEditLayout;
	private LinearLayout showAppsLayout;
	private LinearLayout hindAppsLayout;
	LinearLayout appsLayout;
	private LinearLayout appsContainer;

	private String todayString;
	private String yestodayString;
	private int curLowColor;
	private int curWarnColor;
	private int curHighColor;
	/**
	 * The day whose data is shown, set to the current time in onCreate. Each store query here
	 * turns it into a day key with TimeUtil.dateToInt.
	 */
	Date currentDate;
	/**
	 * Starts true, so it reads as paused before the first resume. onResume sets it false and
	 * onPause sets it true again.
	 */
	boolean paused = true;

	/**
	 * The no-argument constructor binds to the looper of the thread that builds the activity, the
	 * main thread, so posted runnables run there.
	 */
	Handler handler = new Handler();
	/**
	 * Built during field initialization, so the task receives this activity before onCreate has
	 * found any views.
	 */
	Runnable updateRunnable = new PeriodicCheckTask(this);

	/**
	 * 刷新各个应用的使用情况
	 */
	final void refreshApps() {
		// Old rows are removed first, so calling this again, for example for another date, does
		// not stack duplicate rows.
		appsContainer.removeAllViews();
		List<AppUsageInfo> list = App.persistStore.listSummaries(TimeUtil
				.dateToInt(currentDate));

		PackageManager pm = getPackageManager();
		int index = 0;
		for (AppUsageInfo item : list) {
			try {
				// A package that is no longer installed throws NameNotFoundException and is
				// skipped without consuming an index. For entries A, missing, C, the rows get
				// indexes 0 and 1.
				ApplicationInfo ai = pm.getApplicationInfo(item.packageName, 0);
				item.label = ai.loadLabel(pm).toString();
				item.icon = ai.loadIcon(pm);
			} catch (NameNotFoundException e) {
				Log.d("A_Main", "package not found-->" + item.packageName);
				continue;
			}
			AppUsageItemView itemView = new AppUsageItemView(this);
			itemView.bindItem(item, index++);
			appsContainer.addView(itemView);
		}
		list.clear();
	}

	/**
	 * 刷新当前应用使用时间显示
	 */
	final void updateCurPersist(int persist) {
		String durationText = TimeUtil.formatDuration(persist);
		// Guard for calls made before onCreate has assigned the view; such a call only skips the
		// update.
		if (curPersistText != null) {
			curPersistText.setText(durationText);
			// The bands are inclusive at each upper edge. With the default threshold of 30 * 60 =
			// 1800, up to 1080 is low, up to 2160 is warn, and anything above is high. A threshold
			// of 0 makes every positive persist high.
			if (persist <= App.threshold * 0.6) {
				// low level
				curPersistText.setTextColor(curLowColor);
			} else if (persist <= App.threshold * 1.2) {
				// warn level
				curPersistText.setTextColor(curWarnColor);
			} else {
				// high level
				curPersistText.setTextColor(curHighColor);
			}
		}
	}

	/**
	 * 刷新定时开关的状态及UI
	 */
	final void refreshCheckSwitch() {
		// The UI follows the static App.checkEnabled, not the checkbox's own state.
		if (App.checkEnabled) {
			enableCheckSwitch();
		} else {
			disableCheckSwitch();
		}
	}

	/**
	 * 刷新抖动开关的UI
	 */
	private void refreshJitterSwitch() {
		if (App.jitterEnabled) {
			enableJitterSwitch();
		} else {
			disableJitterSwitch();
		}
	}

	/**
	 * 开启定时控制
	 */
	private void enableCheckSwitch() {
		// setChecked calls the attached OnCheckedChangeListener when the state really changes.
		// When run from onResume, this sync can therefore trigger TimingToggleListener.
		switchCheck.setChecked(true);
		checkSetLayout.setVisibility(View.VISIBLE);
		// The vibrate checkbox is synced only on this path, so it is not updated while timing is
		// disabled.
		if(App.vibrateEnabled){
			switchVibrate.setChecked(true);
		}else{
			switchVibrate.setChecked(false);
		}
	}

	/**
	 * 关闭定时控制
	 */
	private void disableCheckSwitch() {
		switchCheck.setChecked(false);
		// GONE also frees the layout space, unlike the INVISIBLE used for the next-day control.
		checkSetLayout.setVisibility(View.GONE);
	}
	
	/**
	 * 勾选抖动开关
	 */
	private void enableJitterSwitch() {
		switchJitter.setChecked(true);
	}

	/**
	 * 取消勾选抖动开关
	 */
	private void disableJitterSwitch() {
		switchJitter.setChecked(false);
	}

	/**
	 * 刷新当前定时阀值显示
	 */
	private void refreshThresholdText() {
		// Uses the same value range as the seek bar in A_ThresholdEdit, which runs from 0 to 3600.
		thresholdViewText.setText(TimeUtil.formatDuration(App.threshold));
	}

	/**
	 * 刷新数据列表总体信息
	 */
	final void refreshCounts() {
		// date text
		int days = TimeUtil.daysBetween(currentDate);
		// A days value of 0 or less shows the today label and hides the next-day control. A value
		// of 1 shows the yesterday label. Anything larger, for example 5, shows currentDate
		// formatted by slashDateFormat. INVISIBLE keeps the control's space, so the row does not
		// shift.
		if (days <= 0) {
			datePickCurText.setText(todayString);
			datePickNextLayout.setVisibility(View.INVISIBLE);
		} else if (days <= 1) {
			datePickCurText.setText(yestodayString);
			// Visibility is set only when it differs; the next branch repeats the same guard.
			if (datePickNextLayout.getVisibility() != View.VISIBLE) {
				datePickNextLayout.setVisibility(View.VISIBLE);
			}
		} else {
			datePickCurText.setText(TimeUtil.slashDateFormat.format(currentDate));
			if (datePickNextLayout.getVisibility() != View.VISIBLE) {
				datePickNextLayout.setVisibility(View.VISIBLE);
			}
		}
		
		// count
		int totalCount = App.dataStore.getTotalCount(TimeUtil.dateToInt(currentDate));
		// persist
		int totalPersist = App.dataStore
				.getTotalPersist(TimeUtil.dateToInt(currentDate));

		// Negative store results are clamped before display, so a -1 from getTotalCount shows as
		// 0.
		if (totalCount < 0) {
			totalCount = 0;
		}
		if (totalPersist < 0) {
			totalPersist = 0;
		}
		// Concatenating with an empty string makes text of the int; setText(int) would instead
		// treat the number as a string resource id.
		totalCountText.setText("" + totalCount);
		totalPersistText.setText(TimeUtil.formatDuration(totalPersist));
	}


	/**
	 * 判断是否需要增加外存的提示信息
	 */
	private void refreshSdInfo() {
		// Run on each resume, so the hint follows the current result of
		// TimeUtil.isOnExternalStorage.
		if (TimeUtil.isOnExternalStorage(this)) {
			sdInfoText.setVisibility(View.VISIBLE);
		} else {
			sdInfoText.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化友盟SDK，控制更新的逻辑
	 */
	private void initUmeng() {
		// 友盟自动更新
		com.umeng.update.c.a(false);
		com.umeng.update.c.b(false);
		com.umeng.update.c.a(new UpdateCheckListener(this));
		com.umeng.update.c.b(this);
	}

	/**
	 * 读取持久化的设置
	 */
	private void loadSettings() {
		Log.d("A_Main", "initSettings");
		// Re-reads the same settings App.onCreate loaded, so values saved to settingsStore since
		// then replace the statics. The threshold is not re-read here.
		App.checkEnabled = App.settingsStore.isCheckEnabled();
		App.vibrateEnabled = App.settingsStore.isVibrateEnabled();
		App.jitterEnabled = App.settingsStore.isJitterEnabled();
		// 15 is the fallback when Key_Jitter_Delay was never stored, the same default App.onCreate
		// uses.
		App.jitterDelay = App.settingsStore.getInt("Key_Jitter_Delay", 15);
	}

	/**
	 * 检查环境是否被杀
	 */
	private void startTimingService() {
		Log.d("A_Main", "checkEnv");
		// Sent on every onCreate. C_BootState starts the same service with timing_init and
		// timing_shutdown, so the action is what tells the calls apart.
		Intent intent = new Intent(this, S_Timing.class);
		intent.setAction("cn.torremex.timing_check");
		startService(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R$layout.activity_main);
		
		com.umeng.a.g.c(this);

		// get color for ui changing
		curLowColor = getResources().getColor(R$color.act_main_cur_persist_low);
		// Colors and the day labels are resolved once, so updateCurPersist and refreshCounts reuse
		// cached values instead of asking resources on every refresh.
		curWarnColor = getResources().getColor(
				R$color.act_main_cur_persist_warn);
		curHighColor = getResources().getColor(
				R$color.act_main_cur_persist_high);
		todayString = getResources().getString(R$string.today);
		yestodayString = getResources().getString(R$string.yestoday);

		// init ui components
		curPersistText = (TextView) findViewById(R$id.act_main_cur_persist);
		datePickCurText = (TextView) findViewById(R$id.act_main_date_pick_cur);
		totalCountText = (TextView) findViewById(R$id.act_main_total_count);
		totalPersistText = (TextView) findViewById(R$id.act_main_total_persist);
		thresholdViewText = (TextView)findViewById(R$id.act_main_threshold_view);
		
		sdInfoText = (TextView) findViewById(R$id.act_main_sd_info);
		updateInfoText = (TextView)findViewById(R$id.act_main_update_info);

		datePickPrevLayout = (LinearLayout) findViewById(R$id.act_main_date_pick_prev);
		datePickNextLayout = (LinearLayout) findViewById(R$id.act_main_date_pick_next);
		
		switchCheck = (CheckBox)findViewById(R$id.act_main_switch_check);
		switchVibrate = (CheckBox)findViewById(R$id.act_main_switch_vibrate);
		switchJitter = (CheckBox)findViewById(R$id.act_main_switch_jitter);

		checkSetLayout = (LinearLayout)findViewById(R$id.act_main_check_set);
		thresholdEditLayout = (LinearLayout)findViewById(R$id.act_main_threshold_edit);
		showAppsLayout = (LinearLayout) findViewById(R$id.act_main_show_apps);
		hindAppsLayout = (LinearLayout) findViewById(R$id.act_main_hind_apps);
		appsLayout = (LinearLayout) findViewById(R$id.act_main_apps);
		appsContainer = (LinearLayout) findViewById(R$id.act_main_apps_container);

		// init settings
		loadSettings();

		// Must be set before refreshCounts runs below, because that method formats currentDate and
		// queries with it.
		currentDate = Calendar.getInstance().getTime();

		// refresh data list
		refreshCounts();

		// add listeners
		datePickPrevLayout.setOnClickListener(new PreviousDayListener(this));
		// Every listener is built with this activity as its only argument.
		datePickNextLayout.setOnClickListener(new NextDayListener(this));
		
		// Listeners are attached here, before onResume syncs the checkboxes, so those setChecked
		// calls can trigger them.
		switchCheck.setOnCheckedChangeListener(new TimingToggleListener(this));
		switchVibrate.setOnCheckedChangeListener(new VibrateToggleListener(this));
		thresholdEditLayout.setOnClickListener(new ThresholdOpenListener(this));
		updateInfoText.setOnClickListener(new UpdateDismissListener(this));
		
		switchJitter.setOnCheckedChangeListener(new JitterToggleListener(this));

		showAppsLayout.setOnClickListener(new PanelVisibilityListener(this));
		hindAppsLayout.setOnClickListener(new PanelToggleListener(this));
		
		// 友盟自动更新
		initUmeng();

		// 检测服务是否已被杀
		startTimingService();

		// 检查是否需要展示广告
		String onlineConfigVal = com.umeng.a.g.a(this, "isOpenAd");
		// The constant-first equals avoids an exception on a null config value. Anything other
		// than exactly yes, including null, turns ads off.
		if ("yes".equals(onlineConfigVal)) {
			App.adsEnabled = true;
		} else {
			App.adsEnabled = false;
		}
		if (App.adsEnabled) {
			com.baidu.mobads.a_2 ad = new com.baidu.mobads.a_2(this);
			ad.a(this);
		}
		
		// Reads the online config value a second time, only for the log line.
		Log.d("A_Main", "onCreate" + com.umeng.a.g.a(this, "isOpenAd"));
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		com.umeng.a.g.a(this);
		Log.d("A_Main", "onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared on every resume, right before updateRunnable is posted again.
		paused = false;
		// start periodic refresh task
		handler.post(updateRunnable);

		// refresh checking switch
		refreshCheckSwitch();
		// Run on each resume rather than once, so the UI picks up changes to App's statics made
		// while another screen was in front.
		refreshJitterSwitch();
		
		refreshThresholdText();

		refreshSdInfo();
		
		com.umeng.a.g.b(this);

		Log.d("A_Main", "onResume");
	}

}
