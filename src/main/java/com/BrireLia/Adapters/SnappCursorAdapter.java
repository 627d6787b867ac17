/*
 * Base cursor adapter that gives its subclasses the hosting activity, the shared image loader and
 * the owning fragment. The constructor casts the context to SherlockFragmentActivity, so the
 * adapter has to be created with such an activity.
 */
package com.BrireLia.Adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.ResourceCursorAdapter;

import com.BrireLia.Fragments.SnappsFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class SnappCursorAdapter extends ResourceCursorAdapter {

	protected SherlockFragmentActivity activity;
	/**
	 * The image loader's single shared instance, used by PostsListAdapter for all photo loads.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected SnappsFragment fragment;

	public SnappCursorAdapter(Context context, int layout, Cursor c, int flags,
			SnappsFragment fragment) {
		// The flags argument is not forwarded; 0 is always passed to the superclass.
		super(context, layout, c, 0);
		this.activity = (SherlockFragmentActivity) context;
		this.fragment = fragment;
	}
}
