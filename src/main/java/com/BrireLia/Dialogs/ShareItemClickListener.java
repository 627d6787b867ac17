/*
 * Item click handler for the share list. It takes the ResolveInfo at the clicked position from the
 * dialog's shareApps and passes it, with the photo URL, website and post UID, to the host's
 * ShareListener. It then dismisses the dialog.
 */
package com.BrireLia.Dialogs;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;

import com.BrireLia.listeners.ShareListener;

public class ShareItemClickListener implements OnItemClickListener {

	final ShareDialog dialog;
	
    public ShareItemClickListener(ShareDialog dialog, Activity context, ArrayAdapter adapter) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// Positions match shareApps because the adapter was built on that same sorted list.
    	ResolveInfo launchable = dialog.shareApps.get(position);
    	// The cast requires the host to implement ShareListener.
    	ShareListener activity = (ShareListener) dialog.getSherlockActivity();
		if (activity != null) {
			activity.onTargetChosen(launchable, dialog.photoUrl, dialog.webSite, dialog.postUid);
		}

        dialog.dismiss();
    }

}
