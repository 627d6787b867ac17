package com.BrireLia.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.BrireLia.BusinessLogic.PostData;

/**
 * Shared columns and statements for both post tables; subclasses only supply the table name.
 * Select cursors follow COL_ALL_COLUMNS_STR_WITH_ID, with _id at index 0.
 */
public abstract class PostTable {

	protected static final String COL_ID = "_id";
	protected static final String COL_HEADER = "header";
	protected static final String COL_UPDATED_AT = "updated_at";
	protected static final String COL_IMG_PATH = "photo_url";
	protected static final String COL_USER_ID = "user_id";
	protected static final String COL_USERNAME = "username";
	protected static final String COL_USER_PHOTO_URL = "user_photo_url";
	protected static final String COL_DOMAIN_ID = "domain_id";
	protected static final String COL_DOMAIN_NAME = "domain_name";
	protected static final String COL_IMG_WIDTH = "image_width";
	protected static final String COL_IMG_HEIGHT = "image_height";
	protected static final String COL_WEB_SITE_NAME = "web_site";
	protected static final String COL_COMMENTS_COUNTER = "comments_counter";
	protected static final String COL_LIKES_COUNTER = "likes_counter";
	protected static final String COL_IS_FRIEND = "is_friend";
	protected static final String COL_IS_SITE = "is_site";
	protected static final String COL_TAGS = "tags";
	protected static final String COL_LATITUDE = "distance";
	protected static final String COL_ORDINAL = "ordinal";
	protected static final String COL_IS_VISIBLE = "visible";
	protected static final String COL_IS_FAVORITE = "is_favorite";

	/*
	 * Concatenated column names to be used later in a query.
	 */
	protected static final String COL_ALL_COLUMNS_STR = COL_HEADER + ", " + COL_IMG_PATH + ", " + COL_UPDATED_AT + ", " + COL_USER_ID + ", " + COL_IS_FAVORITE
			+ ", " + COL_USERNAME + ", " + COL_USER_PHOTO_URL + ", " + COL_DOMAIN_ID
			+ ", " + COL_DOMAIN_NAME + ", " + COL_IMG_WIDTH + ", " + COL_IMG_HEIGHT

			+ ", " + COL_WEB_SITE_NAME + ", " + COL_COMMENTS_COUNTER + ", "
			+ COL_LIKES_COUNTER + ", " + COL_IS_FRIEND + ", " + COL_IS_SITE + ", " + COL_TAGS + ", " + COL_LATITUDE + ", " + COL_ORDINAL + ", " + COL_IS_VISIBLE;

	/*
	 * All column names including the id, used by the select queries.
	 */
	protected static final String COL_ALL_COLUMNS_STR_WITH_ID = COL_ID + ", " + COL_ALL_COLUMNS_STR;

	private final SQLiteDatabase database;
	// Compiled Prepared Statement needed for calling DB query inserts
	private SQLiteStatement insertStatement;

	/**
	 * Sql for insertStatement creation
	 */
	protected String insertSql;

	/**
	 * Constructor
	 * @param db
	 */
	public PostTable(SQLiteDatabase db) {
		this.database = db;
		// getTableName is called here, during the superclass constructor, so overrides must not
		// rely on subclass instance fields.
		buildInsertSql();

		// Compiled once on this connection and reused by every insertPost call.
		insertStatement = database.compileStatement(insertSql);
	}

	/**
	 * build the insert statement; the column order matches the bind indexes in {@link #insertPost(PostData)}.
	 */
	protected void buildInsertSql() {
		// "insert or replace" deletes any row with the same _id and inserts a new one, which gets
		// a new ordinal. The 20 placeholders match the 20 listed columns; ordinal is left for
		// SQLite to assign.
		insertSql = "insert or replace into " + getTableName() + "(" + COL_ID + ", " + COL_HEADER + ", " + COL_USER_ID
				+ ", " + COL_UPDATED_AT + ", " + COL_IMG_PATH + ", " + COL_IS_FAVORITE + ", " + COL_USERNAME
				+ ", " + COL_USER_PHOTO_URL + ", " + COL_DOMAIN_ID + ", " + COL_DOMAIN_NAME + ", " + COL_IMG_WIDTH
				+ ", " + COL_IMG_HEIGHT + ", " + COL_WEB_SITE_NAME + ", " + COL_COMMENTS_COUNTER + ", " + COL_LIKES_COUNTER
				+ ", " + COL_IS_FRIEND + ", " + COL_IS_SITE + ", " + COL_TAGS + ", " + COL_LATITUDE + ", " + COL_IS_VISIBLE
				+ ") values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	}

	/**
	 * Get the table name.
	 * @return - the table name
	 */
	protected abstract String getTableName();

	public long insertPost(PostData post) {

		insertStatement.clearBindings();

		// Bind indexes are 1-based and follow the column order in insertSql. bindString rejects
		// null with IllegalArgumentException, so every string from the post and its author must be
		// non-null.
		insertStatement.bindString(1, post.getUniqueId());//COL_ID
		insertStatement.bindString(2, post.getHeader());//COL_HEADER
		insertStatement.bindString(3, post.getAuthor().getUniqueId());//COL_USER_ID
		insertStatement.bindString(4, post.getCreatedAt());//COL_UPDATED_AT
		insertStatement.bindString(5,  post.getPhotoUrl());//COL_IMG_PATH
		insertStatement.bindLong(6, post.isFavorite()? 1 : 0);//COL_IS_FAVORITE
		insertStatement.bindString(7, post.getAuthor().getUserName());//COL_USERNAME
		insertStatement.bindString(8, post.getAuthor().getProfileImage());//COL_USER_PHOTO_URL
		insertStatement.bindString(9, post.getDomainId());//COL_DOMAIN_ID
		insertStatement.bindString(10, post.getDomainHeader());//COL_DOMAIN_NAME
		// Numbers are bound as text, so a count of 5 is stored as "5" in the TEXT column.
		insertStatement.bindString(11, String.valueOf(post.getImageWidth()));//COL_IMG_WIDTH
		insertStatement.bindString(12, String.valueOf(post.getImageHeight()));//COL_IMG_HEIGHT
		//COL_WEB_SITE_NAME
		insertStatement.bindString(13, post.getWebSite());
		insertStatement.bindString(14, String.valueOf(post.getCommentsCount()));//COL_COMMENTS_COUNTER
		insertStatement.bindString(15, String.valueOf(post.getLikesCount()));//COL_LIKES_COUNTER
		insertStatement.bindLong(16, post.isFriend()? 1 : 0);//COL_IS_FRIEND
		insertStatement.bindLong(17, post.isSite() ? 1 : 0);//COL_IS_SITE
		// Tags are always stored as an empty string.
		insertStatement.bindString(18, new String());//COL_TAGS
		insertStatement.bindDouble(19, post.getLatitude());//COL_LATITUDE
		insertStatement.bindLong(20, post.isVisible() ? 1 : 0);//COL_IS_VISIBLE
		// Returns the new row id, which is the ordinal because it is the INTEGER PRIMARY KEY, or
		// -1 on failure.
		long newId = insertStatement.executeInsert();
		return newId;
	}

	/**
	 * A row whose id already exists is replaced by these values, as insertPost does. Numbers put
	 * into TEXT columns are stored as text, the same as in insertPost.
	 */
	public void replacePost(PostData post) {
		ContentValues newValues = new ContentValues();
		// Assign values for each row.
		newValues.put(COL_ID, post.getUniqueId());
		newValues.put(COL_HEADER, post.getHeader());//COL_HEADER
		newValues.put(COL_USER_ID, post.getAuthor().getUniqueId());//COL_USER_ID
		newValues.put(COL_UPDATED_AT, post.getCreatedAt());//COL_UPDATED_AT
		newValues.put(COL_IMG_PATH, post.getPhotoUrl());//COL_IMG_PATH
		newValues.put(COL_IS_FAVORITE, post.isFavorite());//COL_IS_FAVORITE
		newValues.put(COL_USERNAME, post.getAuthor().getUserName());//COL_USERNAME
		newValues.put(COL_USER_PHOTO_URL, post.getAuthor().getProfileImage());//COL_USER_PHOTO_URL
		newValues.put(COL_DOMAIN_ID, post.getDomainId());//COL_DOMAIN_ID
		newValues.put(COL_DOMAIN_NAME, post.getDomainHeader());//COL_DOMAIN_NAME
		newValues.put(COL_IMG_WIDTH, post.getImageWidth());//COL_IMG_WIDTH
		newValues.put(COL_IMG_HEIGHT, post.getImageHeight());//COL_IMG_HEIGHT
		//COL_WEB_SITE_NAME
		newValues.put(COL_WEB_SITE_NAME, post.getWebSite());
		newValues.put(COL_COMMENTS_COUNTER, post.getCommentsCount());//COL_COMMENTS_COUNTER
		newValues.put(COL_LIKES_COUNTER, post.getLikesCount());//COL_LIKES_COUNTER
		newValues.put(COL_IS_FRIEND, post.isFriend());//COL_IS_FRIEND
		newValues.put(COL_IS_SITE, post.isSite());//COL_IS_SITE
		newValues.put(COL_TAGS, new String());//COL_TAGS
		newValues.put(COL_LATITUDE, post.getLatitude());//COL_LATITUDE
		newValues.put(COL_IS_VISIBLE, post.isVisible());//COL_IS_VISIBLE

		// Insert the row into your table
		database.insertWithOnConflict(getTableName(), null, newValues, SQLiteDatabase.CONFLICT_REPLACE);		
	}

	public void deletePost(String postId) {
		// Delete a row
		if(postId.length() > 0) {
			database.delete(getTableName(), COL_ID + " = ?", new String[] {postId});
		}		
	}

	public void setFavorite(String postId, boolean setIsFavorite) {
		// Update the favorite flag and the likes counter
		String updateSql = "update " + getTableName() + " set " + COL_IS_FAVORITE +
				" = " + (setIsFavorite ? 1 : 0) + " where " + COL_ID + " = ?";
		database.execSQL(updateSql, new Object[] {String.valueOf(postId)});

		// The counter is TEXT but SQLite does the arithmetic on it. "5" becomes 6 on favorite and
		// 4 on unfavorite. MAX keeps "0" at 0 instead of -1.
		updateSql = "update " + getTableName() + " set " + COL_LIKES_COUNTER + " = " +
				"MAX(" + COL_LIKES_COUNTER + (setIsFavorite ? " + " : " - ") +
						" 1, 0) where " + COL_ID + " = ?";
		database.execSQL(updateSql, new Object[] {String.valueOf(postId)});
	}
}
