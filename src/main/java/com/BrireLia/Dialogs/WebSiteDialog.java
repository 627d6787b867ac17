/*
 * Offers two actions on a web address passed in the WEB_SITE argument: open it with the host's
 * openSiteUrl, or share it with shareLink, each followed by dismiss. A tap on the outer layout
 * only dismisses. onActivityCreated resolves the address and the host once and stores them in
 * fields that the two anonymous listeners read.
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
import com.BrireLia.Activities.UploadImageSupportSlidingActivity;
import com.actionbarsherlock.app.SherlockDialogFragment;

public class WebSiteDialog extends SherlockDialogFragment implements View.OnClickListener {
	
	private SnappApplication app;
	private RelativeLayout root;
	
	private Button openButton;
	private Button shareButton;
	
	UploadImageSupportSlidingActivity activity;
	String website;

	public static WebSiteDialog newInstance() {
		return new WebSiteDialog();
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setStyle(STYLE_NO_TITLE, R.style.DialogNewInsite);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.dialog_post_photo_options, container, false);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		View rootView = getView();
		app = (SnappApplication) this.getSherlockActivity().getApplication();
		
		root = (RelativeLayout) rootView.findViewById(R.id.uploadDialogViewLayout);
		root.setOnClickListener(this);
		
		// newInstance sets no arguments, so the caller must supply a bundle before showing, or
		// containsKey throws on null.
		Bundle bundle = getArguments();
		website = "";
		// A missing key leaves website empty, and that empty value still reaches openSiteUrl or
		// shareLink.
		if (bundle.containsKey("WEB_SITE")) website = bundle.getString("WEB_SITE");

		// The cast makes UploadImageSupportSlidingActivity a required host, and both button
		// handlers reuse the stored reference.
		activity = (UploadImageSupportSlidingActivity)getSherlockActivity();

		openButton = (Button) rootView.findViewById(R.id.post_options_web_btn);
		shareButton = (Button) rootView.findViewById(R.id.post_options_web_insites_btn);		

		openButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

            	// Opens the address first, then closes the dialog; the share handler below follows
            	// the same order.
            	activity.openSiteUrl(website);
				dismiss();
			}
		});

		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
                
            	activity.shareLink(website);
				dismiss();
			}
		});		
	}
    
	@Override
	public void onClick(View v) {
		dismiss();	
	}
}
