package com.BrireLia.Dialogs;

import android.view.View;
import android.view.View.OnClickListener;

class FirstOptionListener implements OnClickListener {

	final SettingsChoiceDialog dialog;
	
	FirstOptionListener(SettingsChoiceDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Selects rotation 0. The dialog stores it and closes itself.
		dialog.selectRotation(0);
	}

}
