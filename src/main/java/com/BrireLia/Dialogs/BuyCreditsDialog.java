/*
 * Dialog that offers to open the credit shop. It inflates dialog_buy_credits, wires the buy button
 * to BuyCreditsClickListener and the cancel button to CloseClickListener, and dismisses itself on
 * a backdrop tap. openBuyCredits is the only code here that moves to another screen: it starts
 * BuyCreditsActivity from the host with a slide-in animation. It reads no arguments, so it can be
 * shown straight from newInstance.
 */
package com.BrireLia.Dialogs;

import android.content.Intent;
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
import com.BrireLia.Activities.BuyCreditsActivity;
import com.BrireLia.Activities.SnappApplication;
import com.actionbarsherlock.app.SherlockDialogFragment;

public class BuyCreditsDialog extends SherlockDialogFragment implements OnClickListener {

	protected RelativeLayout backdrop;
	protected TextView messageView;
	protected Button buyButton;
	protected Button cancelButton;
	protected SnappApplication app;
	
	public BuyCreditsDialog() {}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.dialog_buy_credits, container, false);
		return mainView;
	}
	
	public static BuyCreditsDialog newInstance() {
        BuyCreditsDialog dialog = new BuyCreditsDialog();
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
		
		buyButton = (Button) view.findViewById(R.id.dialog_approval_report_btn);
		cancelButton = (Button) view.findViewById(R.id.cancel_button);
		buyButton.setOnClickListener(new BuyCreditsClickListener(this));
		cancelButton.setOnClickListener(new CloseClickListener(this));
	}
	
	protected void openBuyCredits() {
		Intent shopIntent = new Intent(getSherlockActivity(), BuyCreditsActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP brings back an existing BuyCreditsActivity in the task by
		// clearing the activities above it, instead of stacking a second copy.
		shopIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(shopIntent);
		// overridePendingTransition has to follow startActivity to replace the default transition
		// for this launch.
		getSherlockActivity().overridePendingTransition(R.anim.side_slide_in, R.anim.shrink);
	}

	@Override
	public void onClick(View v) {
		// Backdrop taps only close the dialog; nothing is reported to the host.
		dismiss();
	}
}
