/*
 * Builds the screen around one SnappsFragment, added on first creation and looked up again after
 * re-creation, and puts a custom search field in the action bar whose listeners end in doSearch.
 * doSearch hands the typed text to the fragment and reloads it. Sharing enters through
 * onTargetChosen, which shows a non-cancelable progress dialog and starts a SearchShareTask;
 * onShareFinished sets skipShare for that task, and onPause dismisses the dialog if it is still
 * showing.
 */
package com.BrireLia.Activities;

import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageButton;

import com.BrireLia.R;
import com.BrireLia.BusinessLogic.FeedType;
import com.BrireLia.Dialogs.ClickDismissDialog;
import com.BrireLia.Fragments.SnappsFragment;
import com.BrireLia.listeners.ShareListener;
import com.BrireLia.util.AppUtils;
import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;

/**
 * Search of the shared snapps. The text typed in the action bar goes to ContentService (code 8)
 * through a SnappsFragment of type SEARCH, which lists the matching posts. A post shared from the
 * results reaches the chosen app through SearchShareTask.
 */
public class SearchActivity extends UploadImageSupportSlidingActivity implements ShareListener {
	EditText searchField;
	/**
	 * Set when the user closes the share progress dialog; SearchShareTask then skips that share.
	 */
	boolean skipShare = false;
	SnappApplication app;
	private SnappsFragment snappsFragment;
	private ClickDismissDialog downloadDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The dark theme is set before super.onCreate so the action bar is built with it.
		setTheme(AppConstants.DARK_THEME_ID);
		super.onCreate(savedInstanceState);
		setTitle("");
		setContentView(R.layout.activity_search_view);
		app = (SnappApplication) getApplication();

		downloadDialog = ClickDismissDialog.newInstance();
		// Not cancelable, so the back key or an outside tap does not close it.
		downloadDialog.setCancelable(false);

		// After re-creation the fragment manager restores the list, so it is added only once.
		if (getSupportFragmentManager().findFragmentById(R.id.search_user_view) == null) {
			snappsFragment = (SnappsFragment) SherlockFragment.instantiate(this, SnappsFragment.class.getName());

			Bundle args = new Bundle();
			// FRAG_TYPE tells the fragment it lists search results.
			args.putSerializable("FRAG_TYPE", FeedType.SEARCH);
			snappsFragment.setArguments(args);

			getSupportFragmentManager().beginTransaction().add(R.id.search_user_view, snappsFragment).commit();
		} else {
			// Kept so doSearch reaches the restored list.
			snappsFragment = (SnappsFragment) getSupportFragmentManager().findFragmentById(R.id.search_user_view);
		}

		setupActionBar();
	}

	private void setupActionBar() {
		// Inflated with no parent; setCustomView supplies the layout params that make the view
		// fill the bar.
		View view = LayoutInflater.from(this).inflate(R.layout.action_bar_search, null);

		searchField = (EditText) view.findViewById(R.id.explore_action_search_edit_text);
		searchField.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchField.setOnFocusChangeListener(new SearchFocusChangeListener(this));

		ImageButton searchButton = (ImageButton) view.findViewById(R.id.explore_action_search_image);
		searchButton.setOnClickListener(new SearchClickListener(this));

		ActionBar actionbar = getSupportActionBar();
		actionbar.setCustomView(view, new ActionBar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		actionbar.setDisplayShowCustomEnabled(true);
		// Home and title are hidden so the search view is all the bar shows.
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
	}

	/**
	 * Lists the snapps matching the typed text. Each search clears the list and fetches it anew.
	 */
	void doSearch(boolean hideKeyboard) {
		if (hideKeyboard) {
			AppUtils.hideKeyboard(this, searchField);
		}
		// The text is set before reload, so the fetch uses what is typed now; empty text is passed
		// on unchanged.
		snappsFragment.setSearchString(searchField.getText().toString());
		snappsFragment.reload();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Replaces the default exit animation; it must follow super.onBackPressed, which finishes
		// the activity.
		overridePendingTransition(R.anim.do_nothing, R.anim.side_slide_out);
	}

	@Override
	public void onPause() {
		// Dismissed when the screen leaves the foreground so the dialog is not left over it.
		if (downloadDialog.isVisible()) {
			downloadDialog.dismiss();
		}
		super.onPause();
	}

	/**
	 * The share flow turns nothing here; the sliding base applies the orientation setting on every
	 * resume.
	 */
	@Override
	public void applyOrientation() {
	}

	@Override
	public void onTargetChosen(ResolveInfo info, String photoUrl, String webSite, String postUid) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// A dialog left under the same tag is removed in the same transaction, so only one shows.
		Fragment prev = getSupportFragmentManager().findFragmentByTag("DownloadImageDialog");
		if (prev != null) {
			ft.remove(prev);
		}
		downloadDialog.show(ft, "DownloadImageDialog");

		SearchShareTask task = new SearchShareTask(this, info, photoUrl, webSite, postUid);
		// From API 11 execute runs tasks one at a time, so executeOnExecutor puts the share on the
		// thread pool; older versions already ran execute on a pool.
		if (Build.VERSION.SDK_INT >= 11) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
		} else {
			task.execute(new Void[0]);
		}
	}

	@Override
	public void onShareFinished() {
		skipShare = true;
	}
}
