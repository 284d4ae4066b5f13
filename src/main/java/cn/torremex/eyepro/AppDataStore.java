/*
 * Keeps timed sessions in table t_persist of the SQLite file ds.db. savePersist appends one (date,
 * persist) row per session and never merges rows, so getTotalCount and getTotalPersist aggregate
 * one day's rows with count(*) and total(persist). Opening the writable database in the
 * constructor makes SQLiteOpenHelper run onCreate then, on first use, before any insert or query
 * can reach the table.
 */
package cn.torremex.eyepro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Timing sessions by day: one row per session with its seconds.
 */
public class AppDataStore extends SQLiteOpenHelper {
	private SQLiteDatabase database;

	public AppDataStore(Context context) {
		super(context, "ds.db", null, 1);
		database = this.getWritableDatabase();
	}

	/**
	 * Adds one session of persist seconds to day date (yyyyMMdd).
	 */
	public void savePersist(int date, int persist) {
		ContentValues values = new ContentValues();
		values.put("date", date);
		values.put("persist", persist);
		database.insert("t_persist", null, values);
	}

	public int getTotalCount(int date) {
		return queryInt("select count(*) from t_persist where date = ?", date);
	}

	/**
	 * 0 when the day has no session.
	 */
	public int getTotalPersist(int date) {
		// SQLite's total() gives 0.0 rather than null over no rows, and getInt truncates that to
		// 0.
		return queryInt("select total(persist) from t_persist where date = ?", date);
	}

	private int queryInt(String sql, int date) {
		// The date is bound as text; the int column's numeric affinity makes it compare as a
		// number.
		Cursor cursor = database.rawQuery(sql, new String[]{date + ""});
		// An aggregate without GROUP BY returns exactly one row, even for a day with no sessions,
		// so the first row is always there.
		cursor.moveToFirst();
		int result = cursor.getInt(0);
		cursor.close();
		return result;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		database = db;
		database.execSQL("create table t_persist(id integer primary key autoincrement, date int,"
				+ "persist int)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
