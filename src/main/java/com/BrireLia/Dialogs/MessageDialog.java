/*
 * Confirmation dialog with three buttons. The action button reports onStarted to the host through
 * HostConfirmListener. The settings button opens ClipperSettingsActivity for a result through
 * OpenSettingsClickListener. The cancel button and the backdrop only dismiss. It inflates
 * dialog_approval and, once the host activity exists, reads the optional POST_UID, MESSAGE,
 * IS_EXIT_DIALOG and IS_REPORT_DIALOG arguments into its fields.
 */
package com.BrireLia.Dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BrireLia.R;
import com.BrireLia.Activities.SnappApplication;
import com.actionbarsherlock.app.SherlockDialogFragment;

public class MessageDialog extends SherlockDialogFragment implements OnClickListener {

	private RelativeLayout backdrop;
	private TextView messageView;
	private Button actionButton;
	private Button cancelButton;
	private Button settingsButton;
	private SnappApplication app;
	private String postUid;
	private boolean exitDialog;
	private boolean reportDialog;
	
	public MessageDialog() {}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.dialog_approval, container, false);
		return mainView;
	}
	
	public static MessageDialog newInstance() {
		MessageDialog dialog = new MessageDialog();
        return dialog;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogNewInsite);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View view = getView();
		app = (SnappApplication) getSherlockActivity().getApplication();
		backdrop = (RelativeLayout) view.findViewById(R.id.dialog_approval_main_layout);
		backdrop.setOnClickListener(this);
		
		messageView = (TextView) view.findViewById(R.id.dialog_approval_text);
		// getArguments is dereferenced directly, so a Bundle must be attached before the dialog is
		// shown.
		Bundle args = getArguments();
		
		// postUid defaults to an empty string when POST_UID is absent.
		postUid = "";
		if (args.containsKey("POST_UID")) {
			postUid = args.getString("POST_UID");
		}
		
		// Without MESSAGE, the text from the layout stays.
		if (args.containsKey("MESSAGE")) {
			String message = args.getString("MESSAGE");
			messageView.setText(message);
		} 
		
		// A missing boolean key leaves its field at the default false.
		if (args.containsKey("IS_EXIT_DIALOG")) {
			exitDialog = args.getBoolean("IS_EXIT_DIALOG");
		} 
		
		if (args.containsKey("IS_REPORT_DIALOG")) {
			reportDialog = args.getBoolean("IS_REPORT_DIALOG");
		} 
		
		actionButton = (Button) view.findViewById(R.id.dialog_approval_report_btn);
		settingsButton = (Button) view.findViewById(R.id.dialog_approval_settings_btn);
		cancelButton = (Button) view.findViewById(R.id.cancel_button);
		
		// Each button gets its own listener object holding this dialog, so the listener can
		// dismiss it and reach its host activity.
		actionButton.setOnClickListener(new HostConfirmListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));
		settingsButton.setOnClickListener(new OpenSettingsClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// A backdrop tap closes the dialog without any host callback, the same as cancel.
		dismiss();
	}
}
