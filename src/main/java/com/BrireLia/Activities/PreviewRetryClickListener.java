package com.BrireLia.Activities;

import android.view.View;

/**
 * Retry does the same as post: it resubmits through publishPhoto.
 */
class PreviewRetryClickListener implements View.OnClickListener
{
    final PreviewPostPhotoActivity activity;

    PreviewRetryClickListener( PreviewPostPhotoActivity owner )
    {
        activity = owner;
    }

    public void onClick( View view )
    {
        activity.publishPhoto();
    }

}
