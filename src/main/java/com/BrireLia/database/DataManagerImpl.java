package com.BrireLia.database;

import android.app.Application;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.BrireLia.BusinessLogic.ExploreCategory;
import com.BrireLia.BusinessLogic.PostData;
import com.BrireLia.util.AppUtils;

import java.util.ArrayList;

/**
 * Class that will manage all the interactions towards the application local database.<br/>
 * The user have 2 post table, one is for its own snapps, the other for the explore snapps.<br/>
 * For retrieving, there are 2 available cursors, one thru {@link #queryExplorePosts()} and the second by {@link #queryUserPosts(String)}.<br/>
 */
public class DataManagerImpl implements DataManager {

	private Application application;
	// The DB object
	private SQLiteDatabase database;
	// The DB table Object that makes up queries
	private UserPostTable userPosts;
	// The DB table Object that makes up queries
	private ExplorePostTable explorePosts;



	/**
	 * Constructor
	 *
	 * @param application - the current application object
	 */
	public DataManagerImpl(Application application) {
		this.application = application;
		// Opening here runs DatabaseHelper.onCreate or onUpgrade when needed. The database must be
		// open before the table objects compile their insert statements against it.
		this.database = new DatabaseHelper(application).getWritableDatabase();

		Log.i("Insites", "DataManagerImpl created, db open status: " + database.isOpen());

		// Assign table object with its new db
		this.userPosts = new UserPostTable(database);
		this.explorePosts = new ExplorePostTable(database);
	}

	/**
	 * Reopens the database, and rebuilds the table objects on it, if it was closed since
	 * construction.
	 */
	@Override
	public void initialize() {
		if (!database.isOpen()) {
			this.database = new DatabaseHelper(application).getWritableDatabase();
			this.userPosts = new UserPostTable(database);
			this.explorePosts = new ExplorePostTable(database);
		}
	}

	@Override
	public void clearPosts() {
		// Both deletes commit together, so the two tables are emptied as one step.
		database.beginTransaction();
		database.delete(UserPostTable.TABLE_NAME, null, null);
		database.delete(ExplorePostTable.TABLE_NAME, null, null);

		database.setTransactionSuccessful();
		database.endTransaction();
	}


	@Override
	public void clearCategory(ExploreCategory category) {
		//Clear the saved category
		switch (category) {
			// Only SNAPPS has stored rows; every other category is a no-op.
			case SNAPPS:
				database.beginTransaction();
				database.delete(ExplorePostTable.TABLE_NAME, null, null);
				database.setTransactionSuccessful();
				database.endTransaction();
				break;
			default:
				break;
		}
	}


	@Override
	public boolean saveExplorePosts(ArrayList<PostData> posts) {

		try {
			// The whole batch runs in one transaction. A SQLException rolls back every row, is
			// reported, and yields false. An empty list commits nothing and returns true.
			database.beginTransaction();
			for (PostData post : posts) {
				explorePosts.insertPost(post);
			}
			database.setTransactionSuccessful();
			// The finally block still runs after this return, and endTransaction commits because
			// the transaction was marked successful.
			return true;
		} catch (SQLException e) {
			AppUtils.sendCrashReport(application, e, null);
		} finally {
			database.endTransaction();
		}

		return false;
	}

	@Override
	public boolean saveUserPosts(ArrayList<PostData> posts) {

		try {
			database.beginTransaction();

			for (PostData post : posts) {
				// An existing user row with the same id takes the new values, as explore saves do.
				userPosts.replacePost(post);
			}

			database.setTransactionSuccessful();
			return true;
		} catch (SQLException e) {
			AppUtils.sendCrashReport(application, e, null);
		} finally {
			database.endTransaction();
		}

		return false;
	}

	@Override
	public void deleteUserPosts(String uid) {
		database.beginTransaction();
		database.delete(UserPostTable.TABLE_NAME, UserPostTable.COL_USER_ID + " = ?", new String[]{uid});
		database.setTransactionSuccessful();
		database.endTransaction();
	}

	@Override
	public void setFavorite(String postId, boolean setIsFavorite) {
		try {
			database.beginTransaction();
			// A post can sit in both tables, so both rows are updated in one transaction and the
			// flag stays consistent.
			userPosts.setFavorite(postId, setIsFavorite);
			explorePosts.setFavorite(postId, setIsFavorite);
			database.setTransactionSuccessful();
		} catch (SQLException e) {
			AppUtils.sendCrashReport(application, e, null);
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public void deletePost(String postId) {
		try {
			database.beginTransaction();
			userPosts.deletePost(postId);
			explorePosts.deletePost(postId);
			database.setTransactionSuccessful();
		} catch (SQLException e) {
			AppUtils.sendCrashReport(application, e, null);
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public Cursor queryExplorePosts() {
		// updated_at is a TEXT column, so the newest-first order is a text comparison of the
		// stored values.
		String sql = "select " + PostTable.COL_ALL_COLUMNS_STR_WITH_ID + " from " + ExplorePostTable.TABLE_NAME;
		//Sort by updated_at
		sql += " ORDER BY " + PostTable.COL_UPDATED_AT +" DESC";
		return database.rawQuery(sql, null);
	}

	@Override
	public Cursor queryUserPosts(String uid) {
		String sql = "select " + PostTable.COL_ALL_COLUMNS_STR_WITH_ID + " from " + UserPostTable.TABLE_NAME;
		//Filter by UID
		sql += " WHERE " + UserPostTable.COL_USER_ID + "=?";
		//Sort by updated_at
		sql += " ORDER BY " + PostTable.COL_UPDATED_AT +" DESC";
		// A null uid is bound as the text "null", not as SQL NULL.
		return database.rawQuery(sql, new String[]{String.valueOf(uid)});
	}
}
