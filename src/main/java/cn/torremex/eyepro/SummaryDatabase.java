/*
 * SQLite helper for as.db holding per-app daily usage in t_summary, where addPersist creates or
 * accumulates one row per date and package. getPersist reads a single total, and listSummaries
 * returns a day's rows as AppUsageInfo, longest first. The constructor opens the writable
 * database, which runs onCreate on first use.
 */
package cn.torremex.eyepro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SummaryDatabase extends SQLiteOpenHelper	{
	private SQLiteDatabase database;
	
	public SummaryDatabase(Context context) {
		super(context, "as.db", null, 1);
		database = this.getWritableDatabase();
	}
	
	public int getPersist(int date, String pkg) {
		Cursor cursor = database.query("t_summary", new String[]{"persist"}, "date = ? and package = ?", new String[]{date+"", pkg}, null, null, null);
		// -1 means there is no row for that date and package.
		int result = -1;
		if(cursor != null && cursor.moveToNext()) {
			result = cursor.getInt(0);
		}
		if(cursor != null) {
			cursor.close();
		}
		return result;
	}
	
	public List<AppUsageInfo> listSummaries(int date) {
		List<AppUsageInfo> list = new ArrayList<AppUsageInfo>();
		// Only package and persist are filled here; the label and icon that the list rows show are
		// not set by this query.
		Cursor cursor = database.query("t_summary", new String[]{"package", "persist"}, "date = ?", new String[]{date+""}, null, null, "persist desc");
		while(cursor.moveToNext()) {
			AppUsageInfo aui = new AppUsageInfo();
			aui.packageName = cursor.getString(0);
			aui.persist = cursor.getInt(1);
			list.add(aui);
		}
		cursor.close();
		return list;
	}

	public void addPersist(int date, String pkg, int persist) {
		// Non-positive dates or amounts and null or empty package names are ignored.
		if(date > 0 && pkg != null && pkg.length() > 0 && persist > 0) {
			int p = getPersist(date, pkg);
			if(p <= 0) {
				ContentValues values = new ContentValues();
				values.put("date", date);
				values.put("package", pkg);
				values.put("persist", persist);
				database.insert("t_summary", null, values);
			} else {
				// Existing totals accumulate: a stored 120 plus a new 30 updates the row to 150.
				ContentValues values = new ContentValues();
				values.put("persist", p + persist);
				database.update("t_summary", values, "date = ? and package = ?", new String[]{date+"", pkg});
			}
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		database = db;
		database.execSQL("create table t_summary(id integer primary key autoincrement, date int," +
				"package varchar,persist int)");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
