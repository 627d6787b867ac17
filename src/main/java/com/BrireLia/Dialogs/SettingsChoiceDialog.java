/*
 * Screen-rotation picker backed by the user manager's stored value. onActivityCreated reads the
 * current rotation to set the check boxes and gives each row a listener with a fixed value. All
 * three listeners funnel into selectRotation, the single place a new rotation is written. The
 * fragment handles backdrop taps itself and closes without touching the setting.
 */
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
 * Picker for the screen rotation, with three rows for rotations 0 (vertical), 1 (horizontal) and
 * 2 (auto). Picking a row stores the rotation, refreshes a SettingsActivity host, shows a toast
 * and closes.
 */
public class SettingsChoiceDialog extends SherlockDialogFragment implements OnClickListener {

	protected RelativeLayout backdrop;
	/**
	 * The row layouts receive the taps; the check boxes are only set from the stored value here
	 * and are never read.
	 */
	private RelativeLayout verticalRow;
	private RelativeLayout horizontalRow;
	private RelativeLayout autoRow;
	private CheckBox verticalCheck;
	private CheckBox horizontalCheck;
	private CheckBox autoCheck;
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
		// app must be assigned before any row listener can call selectRotation, which reads it;
		// the listeners are attached later in this same method.
		app = (SnappApplication) getSherlockActivity().getApplication();
		backdrop = (RelativeLayout) view.findViewById(R.id.dialog_approval_main_layout);
		backdrop.setOnClickListener(this);
		
		verticalRow = (RelativeLayout) view.findViewById(R.id.screen_rotation_vertical_layout);
		horizontalRow = (RelativeLayout) view.findViewById(R.id.screen_rotation_horizontal_layout);
		autoRow = (RelativeLayout) view.findViewById(R.id.screen_rotation_auto_layout);
		verticalCheck = (CheckBox) view.findViewById(R.id.screen_rotation_vertical_toggle);
		horizontalCheck = (CheckBox) view.findViewById(R.id.screen_rotation_horizontal_toggle);
		autoCheck = (CheckBox) view.findViewById(R.id.screen_rotation_auto_toggle);
		
		// Only the row matching the stored rotation is checked. Any value other than 0, 1 or 2 leaves
		// all three unchecked.
		int rotation = app.getUserManager().getScreenRotation();
		if (rotation == 0) {
			verticalCheck.setChecked(true);
		}
		
		if (rotation == 1) {
			horizontalCheck.setChecked(true);
		}
		
		if (rotation == 2) {
			autoCheck.setChecked(true);
		}
		
		// Rows map to rotations 0, 1 and 2 in that order.
		verticalRow.setOnClickListener(new FirstOptionListener(this));
		horizontalRow.setOnClickListener(new SecondOptionListener(this));
		autoRow.setOnClickListener(new ThirdOptionListener(this));
	}

	/**
	 * Stores the rotation before refreshing the host. Hosts other than SettingsActivity get only the
	 * toast.
	 */
	protected void selectRotation(int rotation) {
		// Example: tapping the horizontal row calls selectRotation(1), which writes 1; a
		// SettingsActivity host then gets updateOrientationIcon and refreshViews.
		app.getUserManager().setScreenRotation(rotation);
		if (getSherlockActivity() instanceof SettingsActivity) {
			SettingsActivity activity = (SettingsActivity) getSherlockActivity();
			activity.updateOrientationIcon();
			activity.refreshViews();
		}
		
		// The toast is built on the host activity's context, so it stays on screen after the
		// dialog is dismissed just below.
		Toast toast = Toast.makeText(getSherlockActivity(), 
				getResources().getString(R.string.snapp_done_label), Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		
		dismiss();
	}
	
	@Override
	public void onClick(View v) {
		// A backdrop tap closes without writing a rotation, so the stored value stays as it was.
		dismiss();
	}
}
