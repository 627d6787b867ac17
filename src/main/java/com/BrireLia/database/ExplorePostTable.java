package com.BrireLia.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Table Object for the table named <b>posts_explore</b><br/>
 */
public class ExplorePostTable extends PostTable {

	/**
	 *  Name of the table as appears in the fetched query.
	 */
	static final String TABLE_NAME = "posts_explore";


	/**
	 * Constructor
	 * @param db - the SQLiteDatabase
	 */
	public ExplorePostTable(SQLiteDatabase db) {
		super(db);
	}


	@Override
	protected String getTableName() {
		// Called from the PostTable constructor, so it returns a static constant rather than an
		// instance field.
		return TABLE_NAME;
	}

}
