/*
 * Declares the local post store over two tables, explore posts and one user's own posts.
 * DataManagerImpl saves lists of posts, deletes them, marks favorites and returns cursors sorted
 * newest first.
 */
package com.BrireLia.database;

import android.database.Cursor;

import com.BrireLia.BusinessLogic.ExploreCategory;
import com.BrireLia.BusinessLogic.PostData;

import java.util.ArrayList;

public interface DataManager {

	void initialize();

	void clearPosts();

	boolean saveExplorePosts(ArrayList<PostData> posts);

	boolean saveUserPosts(ArrayList<PostData> posts);

	void deleteUserPosts(String uid);

	/**
	 * In DataManagerImpl this updates both tables in one transaction and moves the likes counter
	 * by one, never below zero.
	 */
	void setFavorite(String postId, boolean setIsFavorite);

	Cursor queryExplorePosts();

	Cursor queryUserPosts(String uid);

	void deletePost(String postId);

	void clearCategory(ExploreCategory category);
}
