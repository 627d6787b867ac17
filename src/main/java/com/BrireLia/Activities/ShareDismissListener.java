/*
 * Dialog button handler that closes the share activity and plays the grow / slide-out exit
 * animation.
 */
package com.BrireLia.Activities;

import android.content.DialogInterface;

import com.BrireLia.R;

class ShareDismissListener implements DialogInterface.OnClickListener
{
    final ShareActivity activity;

    ShareDismissListener( ShareActivity owner )
    {
        activity = owner;
    }

    public void onClick( DialogInterface dialog, int which )
    {
        activity.finish();
        // This is called after finish so the animation applies to this exit.
        activity.overridePendingTransition( R.anim.grow, R.anim.side_slide_out );
    }

}
