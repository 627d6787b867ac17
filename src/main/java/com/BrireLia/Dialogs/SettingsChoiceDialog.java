package com.BrireLia.Dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.BrireLia.R;
import com.BrireLia.Activities.SettingsActivity;
import com.BrireLia.Activities.SnappApplication;
import com.actionbarsherlock.app.SherlockDialogFragment;

/**
 * Picker for the user's choice mode, with three rows for modes 0, 1 and 2. Picking a row stores
 * the mode, refreshes a SettingsActivity host, shows a toast and closes.
 */
public class SettingsChoiceDialog extends SherlockDialogFragment implements OnClickListener {

	protected RelativeLayout backdrop;
	private RelativeLayout option0Row;
	private RelativeLayout option1Row;
	private RelativeLayout option2Row;
	private CheckBox option0Check;
	private CheckBox option1Check;
	private CheckBox option2Check;
	protected SnappApplication app;
	
	public SettingsChoiceDialog() {}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.dialog_screen_rotation, container, false);
		return mainView;
	}
	
	public static SettingsChoiceDialog newInstance() {
		SettingsChoiceDialog dialog = new SettingsChoiceDialog();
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
		
		option0Row = (RelativeLayout) view.findViewById(R.id.screen_rotation_vertical_layout);
		option1Row = (RelativeLayout) view.findViewById(R.id.screen_rotation_horizontal_layout);
		option2Row = (RelativeLayout) view.findViewById(R.id.screen_rotation_auto_layout);
		option0Check = (CheckBox) view.findViewById(R.id.screen_rotation_vertical_toggle);
		option1Check = (CheckBox) view.findViewById(R.id.screen_rotation_horizontal_toggle);
		option2Check = (CheckBox) view.findViewById(R.id.screen_rotation_auto_toggle);
		
		// Only the row matching the stored mode is checked. Any value other than 0, 1 or 2 leaves
		// all three unchecked.
		int selectedOption = app.getUserManager().getScreenRotation();
		if (selectedOption == 0) {
			option0Check.setChecked(true);
		}
		
		if (selectedOption == 1) {
			option1Check.setChecked(true);
		}
		
		if (selectedOption == 2) {
			option2Check.setChecked(true);
		}
		
		// Rows map to modes 0, 1 and 2 in that order.
		option0Row.setOnClickListener(new FirstOptionListener(this));
		option1Row.setOnClickListener(new SecondOptionListener(this));
		option2Row.setOnClickListener(new ThirdOptionListener(this));
	}

	/**
	 * Stores the mode before refreshing the host. Hosts other than SettingsActivity get only the
	 * toast.
	 */
	protected void selectOption(int option) {
		app.getUserManager().setScreenRotation(option);
		if (getSherlockActivity() instanceof SettingsActivity) {
			SettingsActivity activity = (SettingsActivity) getSherlockActivity();
			activity.updateOrientationIcon();
			activity.refreshViews();
		}
		
		// The toast is built before dismiss(), while the fragment is still attached for
		// getResources().
		Toast toast = Toast.makeText(getSherlockActivity(), 
				getResources().getString(R.string.snapp_done_label), Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		
		dismiss();
	}
	
	@Override
	public void onClick(View v) {
		dismiss();
	}
}
