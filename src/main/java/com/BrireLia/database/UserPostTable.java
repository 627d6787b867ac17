package com.BrireLia.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Table Object for the table named <b>posts_user</b><br/>
 */
public class UserPostTable extends PostTable {

	/**
	 *  Name of the table as appears in the fetched query.
	 */
	static final String TABLE_NAME = "posts_user";


	/**
	 * Constructor
	 * @param db - the SQLiteDatabase
	 */
	public UserPostTable(SQLiteDatabase db) {
		super(db);
	}


	@Override
	protected String getTableName() {
		// Called from the PostTable constructor, so it returns a static constant rather than an
		// instance field.
		return TABLE_NAME;
	}
}
