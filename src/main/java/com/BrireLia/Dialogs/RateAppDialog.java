/*
 * Presents a title-less dialog with a message view and two buttons. Confirm opens the store
 * listing through RateAppClickListener, and exit finishes the host activity through
 * ExitAppClickListener. Views are bound in onActivityCreated. app is stored there because
 * RateAppClickListener passes it to sendCrashReport.
 */
package com.BrireLia.Dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BrireLia.R;
import com.BrireLia.Activities.SnappApplication;
import com.actionbarsherlock.app.SherlockDialogFragment;

public class RateAppDialog extends SherlockDialogFragment {

	protected SnappApplication app;
	protected RelativeLayout root;

	protected TextView messageView;
	protected Button confirmButton;
	protected Button exitButton;

	public static RateAppDialog newInstance() {
		return new RateAppDialog();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setStyle(STYLE_NO_TITLE, R.style.DialogNewInsite);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.dialog_must_update, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		View rootView = getView();
		app = (SnappApplication) getSherlockActivity().getApplication();

		// Unlike the other dialogs in this package, no click listener is set on root here.
		root = (RelativeLayout) rootView.findViewById(R.id.dialog_approval_main_layout);
		messageView = (TextView) rootView.findViewById(R.id.dialog_approval_text);

		confirmButton = (Button) rootView.findViewById(R.id.dialog_approval_report_btn);
		exitButton = (Button) rootView.findViewById(R.id.dialog_approval_cancel_btn);

		// Each listener receives this dialog, so it can reach the host activity, resources and app
		// when it is clicked.
		confirmButton.setOnClickListener(new RateAppClickListener(this));

		exitButton.setOnClickListener(new ExitAppClickListener(this));    	
	}
}
