/*
 * SQLite helper for ssd.db that appends one t_detail row per screen timing event, holding date,
 * HHmmss time, state and persist. The constructor opens the writable database at once, which
 * creates the table through onCreate on first use.
 */
package cn.torremex.eyepro;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ScreenStateDatabase extends SQLiteOpenHelper {
	private SQLiteDatabase database;
	
	public ScreenStateDatabase(Context context) {
		super(context, "ssd.db", null, 1);
		database = this.getWritableDatabase();
		Log.d("D_ScreenStateDetail","constructor");
	}
	
	public void recordDetail(int date, int time, int state, int persist) {
		// Rows with a negative date or time are dropped without notice.
		if(date >= 0 && time >= 0){
			ContentValues values = new ContentValues();
			values.put("date", date);
			values.put("time", time);
			values.put("state", state);
			values.put("persist", persist);
			database.insert("t_detail", null, values);
			Log.d("D_ScreenStateDetail","record-->"+date+":"+time+"-"+state+"-"+persist);
		}
		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		database = db;
		database.execSQL("create table t_detail(id integer primary key autoincrement, date int," +
				"time int,state int,persist int)");
		Log.d("D_ScreenStateDetail","onCreate");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The schema is at version 1 and this upgrade hook only logs.
		Log.d("D_ScreenStateDetail","onUpgrade");
	}
}
