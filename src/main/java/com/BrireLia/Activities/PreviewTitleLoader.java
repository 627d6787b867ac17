package com.BrireLia.Activities;

import android.os.AsyncTask;
import android.widget.Toast;

import com.BrireLia.R;

/**
 * Saves the preview image to the gallery off the UI thread, then reports the saved path in a
 * long toast.
 */
class PreviewTitleLoader extends AsyncTask<Void, Void, Void>
{
    final PreviewPostPhotoActivity activity;
    private String savedPath;

    public PreviewTitleLoader( PreviewPostPhotoActivity owner )
    {
        activity = owner;
    }

    protected Void doInBackground( Void ... params )
    {
        return saveImage( params );
    }

    protected Void saveImage( Void ... voids )
    {
        // Runs on a background thread, so only the field is set here; the toast waits for
        // onPostExecute.
        savedPath = activity.saveImageToGallery();
        return null;
    }

    protected void onPostExecute( Void result )
    {
        showResultToast( result );
    }

    protected void showResultToast( Void aVoid )
    {
        // A null path and an empty path both get the failure message.
        if (( savedPath == null ) || ( savedPath.length() == 0 ))
        {
            Toast.makeText( activity,
                            activity.getResources().getString( R.string.snapp_new_file_fail_label ),
                            Toast.LENGTH_LONG ).show();
        }
        else
        {
            Toast.makeText( activity,
                            "OK. " + savedPath,
                            Toast.LENGTH_LONG ).show();
        }

    }
}
