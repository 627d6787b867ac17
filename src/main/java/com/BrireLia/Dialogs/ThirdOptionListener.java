package com.BrireLia.Dialogs;

import android.view.View;
import android.view.View.OnClickListener;

class ThirdOptionListener implements OnClickListener {

	final SettingsChoiceDialog dialog;
	
	ThirdOptionListener(SettingsChoiceDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Selects rotation 2. The dialog stores it and closes itself.
		dialog.selectRotation(2);
	}

}
