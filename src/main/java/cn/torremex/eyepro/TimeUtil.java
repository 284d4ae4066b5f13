/*
 * Static helpers for the app's date and time handling: dates travel as yyyyMMdd integers and times
 * of day as HHmmss integers, built by formatting the current Calendar and parsing the digits. The
 * other helpers format durations in Chinese units, shift and compare dates, check the install
 * location and play the alert vibration.
 */
package cn.torremex.eyepro;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Vibrator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
	public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
	public static final SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd");

	public static int today() {
		Calendar calendar = Calendar.getInstance();
		// The yyyyMMdd digits parse as an int, so later dates compare as larger numbers.
		return Integer.parseInt(dateFormat.format(calendar.getTime()));
	}

	public static int dateToInt(Date date) {
		return Integer.parseInt(dateFormat.format(date));
	}

	public static String formatDuration(int seconds) {
		String result = "";
		// Zero or negative durations print as 0 with no unit.
		if (seconds <= 0) {
			result = "0";
		} else if (seconds <= 60) {
			result = seconds + "秒";
		} else if (seconds <= 3600) {
			// E.g. 125 s gives 2分05秒, and 120 s gives 2分钟.
			int mPart = seconds / 60;
			int sPart = seconds % 60;
			if (mPart > 0) {
				result += mPart + "分";
			}

			if (sPart > 0) {
				if (sPart < 10) {
					result += "0";
				}
				result += sPart + "秒";
			} else {
				result += "钟";
			}
		} else {// > 1hour
			// Past an hour the seconds are dropped: 3725 s gives 1小时02分钟, and 7200 s gives just
			// 2小时.
			int hPart = seconds / 3600;
			int mPart = (seconds % 3600) / 60;
			if (hPart > 0) {
				result += hPart + "小时";
			}

			if (mPart > 0) {
				if (mPart < 10) {
					result += "0";
				}
				result += mPart + "分钟";
			}
		}
		return result;
	}

	public static Date addDays(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar is lenient by default, so a day past month end rolls into the next month.
		calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + days);
		return calendar.getTime();
	}

	/**
	 * 应用是否安装在外部存储
	 */
	public static boolean isOnExternalStorage(Context context) {
		boolean result = false;
		String packageName = context.getPackageName();
		PackageManager pManager = context.getPackageManager();
		try {
			ApplicationInfo info = pManager.getApplicationInfo(packageName, 0);
			// The result stays false when the package lookup fails.
			result = (info.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * int型时间 :HHmmss
	 */
	public static int currentTime() {
		Calendar calendar = Calendar.getInstance();
		// Leading zeros vanish in the parse, so 21:05:07 becomes 210507 and 00:05:07 becomes 507.
		return Integer.parseInt(timeFormat.format(calendar.getTime()));
	}

	/**
	 * 计算给定日期与今天相隔天数
	 */
	public static int daysBetween(Date date) {
		Calendar d1 = Calendar.getInstance();
		d1.setTime(date);
		d1.set(Calendar.HOUR_OF_DAY, 0);
		d1.set(Calendar.MINUTE, 0);
		d1.set(Calendar.SECOND, 0);
		d1.set(Calendar.MILLISECOND, 0);

		Calendar d2 = Calendar.getInstance();
		d2.set(Calendar.HOUR_OF_DAY, 0);
		d2.set(Calendar.MINUTE, 0);
		d2.set(Calendar.SECOND, 0);
		d2.set(Calendar.MILLISECOND, 0);
		// Both sides are set to midnight, so the result is whole days from date to today, positive
		// for past dates.
		return (int) ((d2.getTime().getTime() - d1.getTime().getTime()) / (1000 * 60 * 60 * 24));
	}

	/**
	 * 震动提醒
	 */
	public static void vibrateAlert(Context context) {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		// Alternating off and on durations in milliseconds, starting with a 300 ms wait; repeat
		// index -1 plays the pattern once.
		long[] pattern = { 300, 300, 300, 300, 1000, 300, 300, 300, 1000, 300, 300, 300 };
		vibrator.vibrate(pattern, -1);
	}
}
