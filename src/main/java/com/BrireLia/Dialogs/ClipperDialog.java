/*
 * Save-settings prompt shown over ClipperSettingsActivity. It inflates dialog_save_settings and
 * fills the message from the MESSAGE argument. The save button goes to ClipperActionListener,
 * which saves through the host. The close button goes to ClipperFinishListener, which finishes the
 * host without saving. A backdrop tap only dismisses, leaving the settings screen open.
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

public class ClipperDialog extends SherlockDialogFragment implements OnClickListener {

	private RelativeLayout backdrop;
	private TextView messageView;
	private Button saveButton;
	private Button closeButton;
	private SnappApplication app;
	private String postUid;
	
	public ClipperDialog() {}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.dialog_save_settings, container, false);
		return mainView;
	}
	
	public static ClipperDialog newInstance() {
		ClipperDialog dialog = new ClipperDialog();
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
		// The arguments Bundle is read without a null check, so it must be set before the dialog
		// is shown.
		Bundle args = getArguments();
		
		postUid = "";
		if (args.containsKey("POST_UID")) {
			postUid = args.getString("POST_UID");
		}
		
		// If MESSAGE is missing, the layout's own text is kept.
		if (args.containsKey("MESSAGE")) {
			String message = args.getString("MESSAGE");
			messageView.setText(message);
		} 
		
		saveButton = (Button) view.findViewById(R.id.dialog_approval_report_btn);
		closeButton = (Button) view.findViewById(R.id.cancel_button);
		
		saveButton.setOnClickListener(new ClipperActionListener(this));
		closeButton.setOnClickListener(new ClipperFinishListener(this));
	}

	@Override
	public void onClick(View v) {
		// A backdrop tap only dismisses; unlike the close button, it leaves the host activity open
		// and does not save.
		dismiss();
	}
}
