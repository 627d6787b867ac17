/*
 * Empty OK-button handler, since an AlertDialog closes itself after a button click.
 */
package com.BrireLia;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final AlertHelper owner;

	DismissClickListener(final AlertHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		

	}
}
