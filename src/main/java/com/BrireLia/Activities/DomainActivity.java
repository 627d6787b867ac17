/*
 * Shows the signed-in user's own clips in a SnappsFragment and asks ContentService for fresh
 * domain info, then waits for the reply broadcast. onCreate adds the fragment only when the
 * container is empty, and only then sends the request. GetDomainInfoReceiver passes the reply's
 * counts to the fragment and unregisters itself. domainInfoLock and domainInfoReceiverUnregistered
 * make sure the receiver is unregistered at most once, whether by the reply or by onDestroy.
 * Sharing runs ShareImageTask in the background behind a dialog that cannot be cancelled.
 */
package com.BrireLia.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.TextView;

import com.BrireLia.R;
import com.BrireLia.BusinessLogic.FeedType;
import com.BrireLia.Dialogs.ClickDismissDialog;
import com.BrireLia.Fragments.SnappsFragment;
import com.BrireLia.Services.ContentService;
import com.BrireLia.listeners.ShareListener;
import com.BrireLia.util.AppUtils;
import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;

import java.util.UUID;

public class DomainActivity extends UploadImageSupportSlidingActivity implements View.OnClickListener, ShareListener {
	/**
	 * True from the moment the service is started until its reply arrives. It is saved so that a
	 * recreated screen can listen again for a reply that is still pending.
	 */
	boolean serviceStarted;
	GetDomainInfoReceiver domainInfoReceiver;
	private IntentFilter domainInfoFilter;
	Object domainInfoLock = new Object();
	/**
	 * true means not currently registered. registerDomainReceiver clears it, and the receiver or
	 * onDestroy sets it again.
	 */
	boolean domainInfoReceiverUnregistered = true;
	private SnappsFragment snappsFragment;
	private ImageButton menuButton;
	private ImageButton searchButton;
	private int latestOrdinal;
	private int newItemCount;
	boolean skipShare = false;
	ClickDismissDialog downloadDialog;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("SERVICE_STARTED", this.serviceStarted);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			this.serviceStarted = savedInstanceState.getBoolean("SERVICE_STARTED");
			// The reply broadcast may still arrive after recreation, so the receiver is registered
			// again whenever a request was pending.
			if (this.serviceStarted)
				registerDomainReceiver();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppConstants.DARK_THEME_ID);
		super.onCreate(savedInstanceState);
		setTitle("");
		setContentView(R.layout.activity_domain_view);

		setupSlidingMenu();

		Intent intent = getIntent();

		this.domainInfoReceiver = new GetDomainInfoReceiver(this);
		this.domainInfoFilter = new IntentFilter("GET_DOMAIN_INFO_RESPONSE");
		this.domainInfoFilter.addCategory("android.intent.category.DEFAULT");

		// Created once and reused for every share, so onPause and onTargetChosen always work with
		// the same instance.
		this.downloadDialog = ClickDismissDialog.newInstance();

		this.downloadDialog.setCancelable(false);

		boolean getInfo = false;

		// After recreation the fragment manager brings the fragment back in this container. That
		// case reuses the fragment and sends no new request.
		if (getSupportFragmentManager().findFragmentById(R.id.domain_view_snapss_fragment) == null) {
			this.snappsFragment = ((SnappsFragment) SherlockFragment.instantiate(this, SnappsFragment.class.getName()));

			Bundle args = new Bundle();
			args.putSerializable("FRAG_TYPE", FeedType.USER);
			args.putString("USER_ID", this.application.getUserManager().getUid());
			args.putBoolean("REGISTER_RECIEVER", true);
			this.snappsFragment.setArguments(args);

			getSupportFragmentManager().beginTransaction().add(R.id.domain_view_snapss_fragment, this.snappsFragment).commit();
			getInfo = true;
		} else {
			this.snappsFragment = ((SnappsFragment) getSupportFragmentManager().findFragmentById(R.id.domain_view_snapss_fragment));
		}

		// The action bar is set up before the request, so the reply only ever reaches a fully
		// built screen.
		setupActionBar();
		if (getInfo) {
			requestDomainInfo();
		}
	}

	/**
	 * The side menu's library is not part of this app and the app gives the menu no content, so
	 * there is no menu to set up.
	 */
	private void setupSlidingMenu() {
	}

	private void requestDomainInfo() {
		// The receiver is registered before the service starts, so a fast reply is not missed.
		registerDomainReceiver();

		// A fresh request UID goes with each request. The receiver here does not compare it and
		// accepts any GET_DOMAIN_INFO_RESPONSE.
		UUID uuid = UUID.randomUUID();

		Intent serviceIntent = new Intent(this, ContentService.class);
		serviceIntent.putExtra("REQUEST_UID", uuid.toString());
		serviceIntent.putExtra("SERVICE_TYPE_CODE", 23);
		serviceIntent.putExtra("CLEAR_TABLE_FIRST", true);
		serviceIntent.putExtra("USER_UID", this.application.getUserManager().getUid());

		startService(serviceIntent);
		this.serviceStarted = true;
	}

	private void registerDomainReceiver() {
		// Shares the lock with onDestroy and the receiver, so the flag and the actual registration
		// change together.
		synchronized (this.domainInfoLock) {
			registerReceiver(this.domainInfoReceiver, this.domainInfoFilter);
			this.domainInfoReceiverUnregistered = false;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		synchronized (this.domainInfoLock) {
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered, so the flag limits the call to the registered case.
			if (!this.domainInfoReceiverUnregistered) {
				unregisterReceiver(this.domainInfoReceiver);
				this.domainInfoReceiverUnregistered = true;
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The transition is set after super.onBackPressed so that it applies to this screen's
		// exit.
		overridePendingTransition(R.anim.do_nothing, R.anim.side_slide_out);
	}

	private void setupActionBar() {
		LayoutInflater inflator = LayoutInflater.from(this);
		View view = inflator.inflate(R.layout.action_bar_menu_button, null);

		this.menuButton = ((ImageButton) view.findViewById(R.id.home_button));
		this.menuButton.setOnClickListener(new DomainCloseListener(this));

		this.searchButton = ((ImageButton) view.findViewById(R.id.explore_action_search_image));
		this.searchButton.setOnClickListener(this);
		TextView titleWebSite = (TextView) view.findViewById(R.id.header_text);
		titleWebSite.setText(getResources().getString(R.string.snapp_my_clips_label));

		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		getSupportActionBar().setCustomView(view, layout);
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);

		ActionBar actionbar = getSupportActionBar();
		actionbar.setCustomView(view);
		actionbar.setDisplayShowCustomEnabled(true);

		actionbar.setDisplayUseLogoEnabled(false);
		actionbar.setDisplayHomeAsUpEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
	}

	@Override
	public void onClick(View view) {
		// Only the search button is handled here. The menu button has its own DomainCloseListener.
		if (view == this.searchButton) {
			Intent intent = new Intent(this, SearchActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.side_slide_in, R.anim.shrink);
		}
	}

	public void onDomainInfoReceived(Intent data) {
		// Missing extras become -1 and are passed on to the fragment unchanged.
		this.newItemCount = data.getIntExtra("NUMBER_OF_NEW_ITEMS", -1);
		this.latestOrdinal = data.getIntExtra("LASTEST_ORDINAL", -1);

		this.snappsFragment.setNewItemCount(this.newItemCount);
		this.snappsFragment.setLatestOrdinal(this.latestOrdinal);
		this.snappsFragment.setRefreshed(true);
		this.snappsFragment.reloadWhenVisible();
	}

	@Override
	public void onPause() {
		// A visible share dialog is dismissed before pausing and is shown again on the next share.
		if (this.downloadDialog != null) {
			if (this.downloadDialog.isVisible()) {
				this.downloadDialog.dismiss();
			}
		}
		super.onPause();
	}

	@Override
	public void applyOrientation() {
	}

	@Override
	public void onTargetChosen(ResolveInfo info, String url, String siteUrl, String postUid) {
		// Any earlier dialog under the same tag is removed in the same transaction before the
		// shared instance is shown again.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		Fragment prev = getSupportFragmentManager().findFragmentByTag("DownloadImageDialog");
		if (prev != null) {
			ft.remove(prev);
		}
		this.downloadDialog.show(ft, "DownloadImageDialog");
		ShareImageTask mLoader = new ShareImageTask(this, info, url, siteUrl, postUid);
		// executeOnExecutor exists from API 11. The thread pool lets the share task run alongside
		// other AsyncTasks instead of waiting behind them. Older devices use plain execute.
		if (Build.VERSION.SDK_INT >= 11) {
			mLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
		} else {
			mLoader.execute(new Void[0]);
		}
	}

	@Override
	public void onShareFinished() {
		this.skipShare = true;
	}

	public static class GetDomainInfoReceiver extends BroadcastReceiver {
		final DomainActivity owner;

		public GetDomainInfoReceiver(DomainActivity activity) {
			this.owner = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				// serviceStarted is cleared before the data is handled, so a later save will not
				// register the receiver again. If onDomainInfoReceived throws, the unregister
				// below is skipped and onDestroy does it instead.
				this.owner.serviceStarted = false;
				this.owner.onDomainInfoReceived(intent);
				synchronized (this.owner.domainInfoLock) {
					if (!this.owner.domainInfoReceiverUnregistered) {
						this.owner.unregisterReceiver(this.owner.domainInfoReceiver);
						this.owner.domainInfoReceiverUnregistered = true;
					}
				}
			} catch (Exception e) {
				// Exceptions are reported and not rethrown, so a bad reply never crashes the
				// broadcast dispatch.
				AppUtils.sendCrashReport(this.owner.application, e, null);
			}
		}
	}
}
