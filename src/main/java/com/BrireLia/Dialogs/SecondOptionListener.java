package com.BrireLia.Dialogs;

import android.view.View;
import android.view.View.OnClickListener;

class SecondOptionListener implements OnClickListener {

	final SettingsChoiceDialog dialog;
	
	SecondOptionListener(SettingsChoiceDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Selects rotation 1. The dialog stores it and closes itself.
		dialog.selectRotation(1);
	}

}
