package com.BrireLia.Activities;

import android.view.View;

/**
 * Click handler that forwards any tap to the owning activity's publishPhoto.
 */
class PreviewPostClickListener implements View.OnClickListener
{
    final PreviewPostPhotoActivity activity;

    PreviewPostClickListener( PreviewPostPhotoActivity owner )
    {
        activity = owner;
    }

    public void onClick( View view )
    {
        activity.publishPhoto();
    }

}
