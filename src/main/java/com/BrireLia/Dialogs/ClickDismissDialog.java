/*
 * Shows a title-less dialog that the outer layout and the close button both end in the same way.
 * If the host activity implements ShareListener, its onShareFinished runs, and then the dialog
 * dismisses. onCreateView inflates the layout, and onActivityCreated wires it once getView returns
 * that layout and the host activity is attached.
 */
package com.BrireLia.Dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.BrireLia.R;
import com.BrireLia.Activities.SnappApplication;
import com.BrireLia.listeners.ShareListener;
import com.actionbarsherlock.app.SherlockDialogFragment;

public class ClickDismissDialog extends SherlockDialogFragment implements View.OnClickListener{

	protected SnappApplication app;
	
	public static ClickDismissDialog newInstance() {
		return new ClickDismissDialog();
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setStyle(STYLE_NO_TITLE, R.style.DialogNewInsite);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.dialog_download_image_in, container, false);
		return rootView;
	}
	
	protected RelativeLayout dismissLayer;
	protected Button closeButton;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		View rootView = getView();
		app = (SnappApplication) this.getSherlockActivity().getApplication();
		
		// This runs after onCreateView, so getView here is the layout inflated there.
		dismissLayer = (RelativeLayout) rootView.findViewById(R.id.dialog_approval_main_layout);
		dismissLayer.setOnClickListener(this);

		closeButton = (Button) rootView.findViewById(R.id.dialog_approval_cancel_btn);
		closeButton.setOnClickListener(new ClickDismissDialogListener(this));
	}
	
	@Override
	public void onClick(View v) {

		// The instanceof check makes the callback optional, so a host without ShareListener only
		// sees the dialog close.
		if(getSherlockActivity() instanceof ShareListener) 
			((ShareListener)getSherlockActivity()).onShareFinished();	
		
		dismiss();	
	}	
}
