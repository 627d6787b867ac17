/*
 * A dialog fragment set up in three steps: onCreate picks a title-less style, onCreateView
 * inflates the layout, and onActivityCreated, once the view and host exist, fills the message,
 * reads the exit flag and wires the buttons. Confirm and cancel each get their own listener
 * object, while a tap on the root layout comes back to this fragment's onClick.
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

/**
 * Shows the MESSAGE argument. Confirm dismisses and, with IS_EXIT_DIALOG, leaves the host as the
 * back key does, otherwise asks it to apply orientation; cancel or an outside tap only dismisses.
 */
public class EditImageDialog extends SherlockDialogFragment implements
		View.OnClickListener {

	private SnappApplication app;
	private RelativeLayout root;

	private TextView messageView;
	private Button confirmButton;
	private Button cancelButton;
	/**
	 * Set from IS_EXIT_DIALOG; getBoolean gives false when the key is absent.
	 */
	boolean exitDialog;

	public static EditImageDialog newInstance() {
		return new EditImageDialog();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The style must be set in onCreate, before the framework builds the dialog window.
		setStyle(STYLE_NO_TITLE, R.style.DialogNewInsite);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment attaches the returned view itself.
		View rootView = inflater.inflate(R.layout.dialog_edit_image, container,
				false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		View rootView = getView();
		app = (SnappApplication) this.getSherlockActivity().getApplication();

		root = (RelativeLayout) rootView.findViewById(R.id.dialog_approval_main_layout);
		// The root layout fills the dialog's area, so a tap anywhere off the buttons goes to
		// onClick.
		root.setOnClickListener(this);

		messageView = (TextView) rootView.findViewById(R.id.dialog_approval_text);
		// The dialog must be created with arguments set, because the bundle is used without a null
		// check. Without MESSAGE, the layout's own text stays.
		Bundle bundle = getArguments();
		if (bundle.containsKey("MESSAGE")) {
			String message = bundle.getString("MESSAGE");
			messageView.setText(message);
		}
		exitDialog = bundle.getBoolean("IS_EXIT_DIALOG");

		confirmButton = (Button) rootView.findViewById(R.id.dialog_approval_report_btn);
		cancelButton = (Button) rootView.findViewById(R.id.dialog_approval_cancel_btn);

		confirmButton.setOnClickListener(new MessageConfirmListener(this));

		cancelButton.setOnClickListener(new MessageDismissListener(this));

	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
