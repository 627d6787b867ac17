package com.BrireLia.Activities;

import android.os.AsyncTask;
import android.widget.Toast;

import com.BrireLia.R;

/**
 * Fetches the page title off the UI thread, then reports it in a long toast.
 */
class PreviewTitleLoader extends AsyncTask<Void, Void, Void>
{
    final PreviewPostPhotoActivity activity;
    private String pageTitle;

    public PreviewTitleLoader( PreviewPostPhotoActivity owner )
    {
        activity = owner;
    }

    protected Void doInBackground( Void ... params )
    {
        return fetchTitle( params );
    }

    protected Void fetchTitle( Void ... voids )
    {
        // Runs on a background thread, so only the field is set here; the toast waits for
        // onPostExecute.
        pageTitle = activity.saveImageToGallery();
        return null;
    }

    protected void onPostExecute( Void result )
    {
        showTitleToast( result );
    }

    protected void showTitleToast( Void aVoid )
    {
        // A null title and an empty title both get the must-complete message.
        if (( pageTitle == null ) || ( pageTitle.length() == 0 ))
        {
            Toast.makeText( activity,
                            activity.getResources().getString( R.string.snapp_new_file_fail_label ),
                            Toast.LENGTH_LONG ).show();
        }
        else
        {
            Toast.makeText( activity,
                            "OK. " + pageTitle,
                            Toast.LENGTH_LONG ).show();
        }

    }
}
