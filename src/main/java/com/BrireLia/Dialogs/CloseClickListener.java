/*
 * Cancel button handler for BuyCreditsDialog: it only dismisses the dialog, with no shop launch
 * and no host callback.
 */
package com.BrireLia.Dialogs;

import android.view.View;
import android.view.View.OnClickListener;

class CloseClickListener implements OnClickListener {

	final BuyCreditsDialog dialog;
	
	CloseClickListener(BuyCreditsDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
