/*
 * Dialog listing the apps that can receive a shared image. onCreateView reads the POST_UID,
 * WEB_SITE and PHOTO_URL arguments, hides the list, shows a progress dialog and starts
 * LoadShareAppsTask, which fills shareApps and adapter and then reveals the list. The
 * package-private fields are the state shared with that task, ShareAppAdapter and
 * ShareItemClickListener. ShareItemClickListener passes the chosen app and the three strings to
 * the host's ShareListener.
 */
package com.BrireLia.Dialogs;

import android.app.ProgressDialog;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.BrireLia.R;
import com.BrireLia.Activities.SnappApplication;
import com.actionbarsherlock.app.SherlockDialogFragment;

import java.util.List;

public class ShareDialog extends SherlockDialogFragment {

	List<ResolveInfo> shareApps;
    ListView appList;
    ProgressDialog loadingDialog;
    ShareAppAdapter adapter;
    SnappApplication app;
    String postUid;
    String webSite;
    String photoUrl;
	
	public static ShareDialog newInstance() {
        ShareDialog dialog = new ShareDialog();
        return dialog;
    }
	
	@Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogNewInsite);
    }

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Copies the arguments into the saved state, so the same keys are present in the Bundle
		// handed back after recreation.
		if(outState != null && getArguments() != null) {
			outState.putAll(getArguments());
		}
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container, false);

        app = (SnappApplication) getSherlockActivity().getApplication();
        
        RelativeLayout backdrop = (RelativeLayout) view.findViewById(R.id.share_dialog_view_main_layout);
        backdrop.setOnClickListener(new DismissClickListener(this));

        appList = (ListView) view.findViewById(R.id.share_dialog_listview);
        // Kept invisible until onPostExecute installs the adapter, so an empty list never shows
        // while loading.
        appList.setVisibility(View.INVISIBLE);
        
        Bundle args = getArguments();
		// Each string defaults to empty when its key is absent; the arguments Bundle itself must
		// be set.
		postUid = "";
		if (args.containsKey("POST_UID")) {
			postUid = args.getString("POST_UID");
		}
		
		webSite = "";
		if (args.containsKey("WEB_SITE")) {
			webSite = args.getString("WEB_SITE");
		}
		
		photoUrl = "";
		if (args.containsKey("PHOTO_URL")) {
			photoUrl = args.getString("PHOTO_URL");
		}

        loadingDialog = new ProgressDialog(getSherlockActivity());
        loadingDialog.setMessage(getResources().getString(R.string.snapp_please_wait_label));
        loadingDialog.setIndeterminate(false);
        // The back key cannot cancel it, so it closes only through the task's onPostExecute or
        // through onPause.
        loadingDialog.setCancelable(false);
        if (!loadingDialog.isShowing()) {
        	loadingDialog.show();
        }
        
		LoadShareAppsTask task = new LoadShareAppsTask(this);
    	// From API 11 on, plain execute runs tasks one at a time on a single thread; the thread
    	// pool executor lets this query run alongside other tasks.
    	if (android.os.Build.VERSION.SDK_INT >= 11) {
    		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    	} else { 
    		task.execute(); 
    	}
        
        return view;
    }

    @Override
    public void onPause() {
    	// The progress dialog belongs to the activity window, so it is cancelled when the fragment
    	// pauses.
    	if (loadingDialog.isShowing()) {
    		loadingDialog.cancel();
    	}
        super.onPause();
    }

}
