/*
 * Buy button handler for BuyCreditsDialog: it opens the credit shop through the dialog, then
 * dismisses it.
 */
package com.BrireLia.Dialogs;

import android.view.View;
import android.view.View.OnClickListener;

class BuyCreditsClickListener implements OnClickListener {

	final BuyCreditsDialog dialog;
	
	BuyCreditsClickListener(BuyCreditsDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.openBuyCredits();
		dialog.dismiss();
	}

}
