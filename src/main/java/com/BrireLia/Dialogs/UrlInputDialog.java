/*
 * Collects a web address and routes it to the host UploadImageSupportSlidingActivity. onCreateView
 * inflates the layout, prefills urlField from the URL_TO_LOAD key and attaches the helper
 * listeners, which use urlField and submit through package access. submit normalizes and checks
 * the text, and opens the share screen only for a valid address. onResume schedules
 * ShowKeyboardTask to focus the field and raise the keyboard.
 */
package com.BrireLia.Dialogs;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.BrireLia.R;
import com.BrireLia.Activities.SnappApplication;
import com.BrireLia.Activities.UploadImageSupportSlidingActivity;
import com.BrireLia.util.AppUtils;
import com.BrireLia.util.UrlHelper;
import com.actionbarsherlock.app.SherlockDialogFragment;

public class UrlInputDialog extends SherlockDialogFragment {

	/**
	 * Starts empty, so without a URL_TO_LOAD entry the field opens blank; submit later overwrites
	 * it with the typed text.
	 */
	private String url = "";
	
	private View helpView;
	private Button goButton;
	private Button pasteButton;
	private Button confirmButton;
	/**
	 * Package-private so the listener classes can read and set it. It stays null until
	 * onCreateView runs.
	 */
	EditText urlField;
	SnappApplication app;
	

	public static UrlInputDialog newInstance() {
		return new UrlInputDialog();
	}	

	@Override
	public void onResume() {
		super.onResume();
		try{
			// show the keyboard once the dialog has appeared
			Handler handler = new Handler();
			// The Handler is created on the main thread, so the task runs there 500 ms after
			// resume, once the dialog is visible.
			handler.postDelayed(new ShowKeyboardTask(this), 500);
		}catch(Exception em){
			AppUtils.sendCrashReport(app, em, null);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.DialogNewInsite);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Copies every argument, URL_TO_LOAD included, into the saved state. After recreation the
		// field is therefore prefilled with the argument value, not with text typed since.
		if (outState != null && getArguments() != null )
			outState.putAll(getArguments());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.dialog_capture, container, false);
		app = (SnappApplication) getSherlockActivity().getApplication();

		// get arguments
		if (savedInstanceState == null) {
			// On first creation there is no saved state, so the arguments become the source;
			// either source may still be null, which the key check below allows.
			savedInstanceState = getArguments();
		}

		RelativeLayout dismissLayer = (RelativeLayout) rootView.findViewById(R.id.capture_view_layout);
		dismissLayer.setOnClickListener(new UrlDialogDismissListener(this));
		
		// get url from savedInstanceState or from arguments
		if (savedInstanceState != null && savedInstanceState.containsKey("URL_TO_LOAD")) 
			url = savedInstanceState.getString("URL_TO_LOAD");

		urlField = (EditText) rootView.findViewById(R.id.set_capture_dialog_history_edit_text);
		urlField.setTag(url);
		urlField.setText(url);
		// With the text selected, typing replaces the prefilled address instead of appending to
		// it.
		urlField.selectAll();
		
		urlField.setSelectAllOnFocus(true);
		urlField.setOnEditorActionListener(new UrlEditorActionListener(this));		
		
		confirmButton = (Button) rootView.findViewById(R.id.set_capture_dialog_open_bro_button);
		pasteButton = (Button) rootView.findViewById(R.id.set_capture_dialog_paste_btn);
		goButton = (Button) rootView.findViewById(R.id.set_capture_dialog_capture_button);
		
		helpView = rootView.findViewById(R.id.set_capture_dialog_history_instruction_1);
		helpView.setOnClickListener(new HowToClickListener(this));
		
		goButton.setOnClickListener(new SubmitClickListener(this));
		
		confirmButton.setOnClickListener(new OpenClickListener(this));

		pasteButton.setOnClickListener(new PasteClickListener(this));
		
		return rootView;
	}
	
	/**
	 * Rejects an empty field outright and otherwise checks the UrlHelper-normalized form with
	 * URLUtil.isValidUrl. On failure a centered long toast appears and the dialog stays open. On
	 * success the raw text, not the normalized form, goes to openShareScreen, and the dialog
	 * closes.
	 */
	protected void submit(){
		url = urlField.getText().toString();

		String normalizeURL = UrlHelper.normalizeUrl(url);
		
		if (url.length() == 0 || !URLUtil.isValidUrl(normalizeURL)) {	

			Toast urlToast = Toast.makeText(getSherlockActivity(), getResources().getString(R.string.snapp_invalid_url_label), Toast.LENGTH_LONG);
			urlToast.setGravity(Gravity.CENTER, 0, 0);
			urlToast.show();

		} else {

			AppUtils.hideKeyboard(getSherlockActivity(), urlField);
			
			((UploadImageSupportSlidingActivity)getSherlockActivity()).openShareScreen(url);
			dismiss();

		}
	}

	/**
	 * Static, so it refers to the dialog only through this field; run does nothing while urlField
	 * is still null.
	 */
	static class ShowKeyboardTask implements Runnable {

		final UrlInputDialog dialog;

		ShowKeyboardTask(UrlInputDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void run() {
			if (dialog.urlField != null) {
				dialog.urlField.requestFocus();
				AppUtils.showKeyboard(dialog.getSherlockActivity(), dialog.urlField);
			}
		}

	}
}
