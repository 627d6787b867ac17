/*
 * Confirm dialog fragment that inflates dialog_retake and, once the host activity exists, reads
 * the optional POST_UID and MESSAGE arguments. It wires the confirm button to HostActionListener,
 * the cancel button to ConfirmClickListener and backdrop taps to itself. Subclasses such as
 * SubmitDialog change the cancel path through onCancelPressed. Because the view fields are
 * protected and assigned here, a subclass can restyle them after calling super.onActivityCreated.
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
import com.BrireLia.listeners.TaskListener;
import com.actionbarsherlock.app.SherlockDialogFragment;

/**
 * Base confirm dialog. Next reports onCompleted to the host. Cancel runs the onCancelPressed hook,
 * which subclasses override. A backdrop tap reports onCancelled only when the host is a TaskListener.
 */
public class ActionDialog extends SherlockDialogFragment implements OnClickListener {

	protected RelativeLayout backdrop;
	protected TextView messageView;
	protected Button confirmButton;
	protected Button cancelButton;
	protected SnappApplication app;
	protected String postUid;
	
	public ActionDialog() {}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment machinery attaches the returned view itself.
		View mainView = inflater.inflate(R.layout.dialog_retake, container, false);
		return mainView;
	}
	
	public static ActionDialog newInstance() {
		ActionDialog dialog = new ActionDialog();
        return dialog;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the Dialog is built, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogNewInsite);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up here rather than in onCreateView, so getView() already returns the
		// inflated layout. The cast requires the host's Application to be a SnappApplication.
		View view = getView();
		app = (SnappApplication) getSherlockActivity().getApplication();
		backdrop = (RelativeLayout) view.findViewById(R.id.dialog_approval_main_layout);
		backdrop.setOnClickListener(this);
		
		messageView = (TextView) view.findViewById(R.id.dialog_approval_text);
		// getArguments is used without a null check, so callers must attach an arguments Bundle
		// before showing the dialog.
		Bundle args = getArguments();
		
		// postUid stays an empty string when POST_UID is absent.
		postUid = "";
		if (args.containsKey("POST_UID")) {
			postUid = args.getString("POST_UID");
		}
		
		// Without MESSAGE, the text from the layout is kept.
		if (args.containsKey("MESSAGE")) {
			String message = args.getString("MESSAGE");
			messageView.setText(message);
		} 
		
		confirmButton = (Button) view.findViewById(R.id.dialog_approval_report_btn);
		cancelButton = (Button) view.findViewById(R.id.cancel_button);
		confirmButton.setOnClickListener(new HostActionListener(this));
		cancelButton.setOnClickListener(new ConfirmClickListener(this));
	}

	/**
	 * Empty here, so in the base class the cancel button only closes the dialog.
	 */
	protected void onCancelPressed() { }
	
	@Override
	public void onClick(View v) {
		if (getSherlockActivity() instanceof TaskListener) {
			TaskListener listener = (TaskListener) getSherlockActivity();
			listener.onCancelled();
		}
		// The dialog is dismissed whether or not the host is a TaskListener.
		dismiss();
	}
}
