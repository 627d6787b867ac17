/*
 * Asks in a title-less dialog for confirmation before ending the user's session. The reset button
 * goes through ResetConfirmListener to resetSettings, while the cancel button and a tap on the
 * outer root layout only dismiss. resetSettings reads app, which onActivityCreated sets, so it can
 * work only after the views are bound.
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
import com.BrireLia.util.AppUtils;
import com.actionbarsherlock.app.SherlockDialogFragment;

public class SettingsResetDialog extends SherlockDialogFragment implements View.OnClickListener {

	protected SnappApplication app;
	protected RelativeLayout root;

	protected TextView messageView;
	protected Button resetButton;
	protected Button cancelButton;

	public static SettingsResetDialog newInstance() {
		return new SettingsResetDialog();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setStyle(STYLE_NO_TITLE, R.style.DialogNewInsite);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.dialog_not_logged_in, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		View rootView = getView();
		app = (SnappApplication) getSherlockActivity().getApplication();

		root = (RelativeLayout) rootView.findViewById(R.id.dialog_approval_main_layout);
		// A tap on the outer layout acts like cancel, because onClick below only dismisses.
		root.setOnClickListener(this);

		messageView = (TextView) rootView.findViewById(R.id.dialog_approval_text);

		resetButton = (Button) rootView.findViewById(R.id.dialog_approval_report_btn);
		cancelButton = (Button) rootView.findViewById(R.id.dialog_approval_cancel_btn);

		// Listeners are separate classes holding this dialog; ResetConfirmListener reaches
		// resetSettings through package access.
		resetButton.setOnClickListener(new ResetConfirmListener(this));

		cancelButton.setOnClickListener(new ResetDismissListener(this));    	
	}

	/**
	 * Runs in this order: it clears the session through the user manager, opens the user activity
	 * from the host, then marks a logout with setLogoutFlag(true). If app were still null because
	 * onActivityCreated had not run, the first line would throw.
	 */
	protected void resetSettings() {
		app.getUserManager().clearSession();

		AppUtils.openUserActivity(getSherlockActivity());
		
		app.getUserManager().setLogoutFlag(true);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
