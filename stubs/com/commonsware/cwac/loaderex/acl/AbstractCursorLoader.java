// Stands in for cwac-loaderex's cursor loader base (support-library flavour), which no registry
// serves: a subclass builds its cursor in buildCursor(), and this class loads it on the real
// support-v4 19.1.0 AsyncTaskLoader, keeps the last one and closes those it lets go.
package com.commonsware.cwac.loaderex.acl;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.AsyncTaskLoader;

public abstract class AbstractCursorLoader extends AsyncTaskLoader<Cursor> {

	private Cursor cursor;

	public AbstractCursorLoader(Context context) {
		super(context);
	}

	// Builds the cursor; runs on the loader's background thread.
	protected abstract Cursor buildCursor();

	@Override
	public Cursor loadInBackground() {
		Cursor result = buildCursor();
		if (result != null) {
			// Runs the query here, off the main thread.
			result.getCount();
		}
		return result;
	}

	@Override
	public void deliverResult(Cursor newCursor) {
		if (isReset()) {
			if (newCursor != null) {
				newCursor.close();
			}
			return;
		}
		Cursor oldCursor = cursor;
		cursor = newCursor;
		if (isStarted()) {
			super.deliverResult(newCursor);
		}
		if (oldCursor != null && oldCursor != newCursor && !oldCursor.isClosed()) {
			oldCursor.close();
		}
	}

	@Override
	protected void onStartLoading() {
		if (cursor != null) {
			deliverResult(cursor);
		}
		if (takeContentChanged() || cursor == null) {
			forceLoad();
		}
	}

	@Override
	protected void onStopLoading() {
		cancelLoad();
	}

	@Override
	public void onCanceled(Cursor canceled) {
		if (canceled != null && !canceled.isClosed()) {
			canceled.close();
		}
	}

	@Override
	protected void onReset() {
		super.onReset();
		onStopLoading();
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor = null;
	}
}
