package com.BrireLia.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Since these tables now are completely generic, an upgrade
 * deletes and recreates the tables.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context) {
		// DATABASE_VERSION must be raised after any schema change in DatabaseTables.createTable,
		// because onCreate runs only for a new database file.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		DatabaseTables.createTable(database,UserPostTable.TABLE_NAME);
		DatabaseTables.createTable(database, ExplorePostTable.TABLE_NAME);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops and recreates both tables, so all stored posts are lost on
		// upgrade.
		DatabaseTables.upgradeTable(db, oldVersion, newVersion, UserPostTable.TABLE_NAME);
		DatabaseTables.upgradeTable(db, oldVersion, newVersion, ExplorePostTable.TABLE_NAME);
	}
	
	
	/*
	 * =============================== DATABASE CLASS VARIABLES ===========================================
	 * 
	 */
	
	/**
	 * This will be the schema version.
	 */
	private static final int DATABASE_VERSION = 3;
	private static final String DATABASE_NAME = "insites.db";

	/**
	 * Enable the foreign key constraint and log whether it is supported.
	 */
	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		if (!db.isReadOnly()) {
			// enable foreign key constraints
			db.execSQL("PRAGMA foreign_keys=ON;");
			
			Cursor c = db.rawQuery("PRAGMA foreign_keys", null);
			if (c.moveToFirst()) {
				Log.i("SQLite foreign", "SQLite foreign key support (1 is on, 0 is off): " + c.getInt(0));
			} else {
				Log.i("SQLite foreign", "SQLite foreign key support NOT AVAILABLE");
			}

			if(!c.isClosed()){
				c.close();
			}
		}
	}
}
