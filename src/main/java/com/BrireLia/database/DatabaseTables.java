package com.BrireLia.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * This class keeps all of the static creation logic to be shared
 * between all of the posts tables.
 * 
 */
public class DatabaseTables {
	
	/** 
	 * Table creation code which is shared between all post tables.
	 * 
	 * @param db
	 * @param tableName
	 */
	public static void createTable(SQLiteDatabase db, String tableName) {
		
		// Shared by onCreate and upgradeTable, so both tables always get the same schema.
		String sql = "CREATE TABLE " + tableName + " (";

		// _id is unique on its own with the default conflict handling, so no two rows share an id,
		// whatever their domain id.
		sql += PostTable.COL_ID + " TEXT UNIQUE NOT NULL, ";
		sql += PostTable.COL_HEADER + " TEXT, ";
		sql += PostTable.COL_UPDATED_AT + " TEXT, ";
		sql += PostTable.COL_IMG_PATH + " TEXT, ";
		sql += PostTable.COL_IS_FAVORITE + " INTEGER, ";
		sql += PostTable.COL_USER_ID + " TEXT, ";
		sql += PostTable.COL_USERNAME + " TEXT, ";
		sql += PostTable.COL_USER_PHOTO_URL + " TEXT, ";
		sql += PostTable.COL_DOMAIN_ID + " TEXT, ";
		sql += PostTable.COL_DOMAIN_NAME + " TEXT, ";
		sql += PostTable.COL_IMG_WIDTH + " TEXT, ";
		sql += PostTable.COL_IMG_HEIGHT + " TEXT, ";
		sql += PostTable.COL_WEB_SITE_NAME + " TEXT, ";
		sql += PostTable.COL_COMMENTS_COUNTER + " TEXT, ";
		sql += PostTable.COL_LIKES_COUNTER + " TEXT, ";
		sql += PostTable.COL_IS_FRIEND + " TEXT, ";
		sql += PostTable.COL_IS_SITE + " TEXT, ";
		sql += PostTable.COL_TAGS + " TEXT, ";
		sql += PostTable.COL_LATITUDE + " DOUBLE NOT NULL DEFAULT 0, ";
		// ordinal is the rowid alias. AUTOINCREMENT never reuses a value, even after a row is
		// replaced.
		sql += PostTable.COL_ORDINAL + " INTEGER PRIMARY KEY AUTOINCREMENT, ";
		sql += PostTable.COL_IS_VISIBLE + " TEXT, ";
		// Unique constraint on post id and domain id - a row with the same
		// pair is replaced by the new one
		sql += "UNIQUE (" + PostTable.COL_ID;
		// This REPLACE applies only to inserts without their own conflict clause; "insert or
		// replace" and CONFLICT_REPLACE give their own.
		sql +=  " , " + PostTable.COL_DOMAIN_ID + ") ON CONFLICT REPLACE";
		sql += ");";

		db.execSQL(sql);
	}
	
	/**
	 * Upgrade the table.
	 * 
	 * @param db
	 * @param oldVersion
	 * @param newVersion
	 * @param tableName
	 */
	public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion, String tableName){
		
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + tableName);
		
		// Create tables again
		createTable(db, tableName);
	}

}
