/*
 * Shares a search result image with one chosen app on a background thread. shareImage builds an
 * ACTION_SEND intent, using the caller's text as both the body and the SMS text. It makes
 * imagePath local, downloading anything not already a file: URI, then inserts the decoded bitmap
 * into MediaStore and attaches the content URI. Unless the activity's one-shot skipShare flag is
 * set, a logged-in user triggers a UserService request tied to postUid, and the target component
 * is launched. Any exception along the way is printed and swallowed, so onPostExecute still
 * reaches the empty completion hook.
 */
package com.BrireLia.Activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.BrireLia.R;
import com.BrireLia.Services.UserService;
import com.BrireLia.util.AppUtils;

import java.io.File;
import java.util.UUID;

class SearchShareTask extends AsyncTask<Void, Void, Void>
{
    final SearchActivity activity;
    private ResolveInfo resolveInfo;
    private String imagePath;
    private String text;
    private String postUid;

    public SearchShareTask( SearchActivity owner, ResolveInfo resolveInfo, String imagePath, String text, String postUid)
    {
        activity = owner;
        this.resolveInfo = resolveInfo;
        this.imagePath = imagePath;
        this.text = text;
        this.postUid = postUid;
    }

    protected Void doInBackground( Void ... params )
    {
        return shareImage( params );
    }

    protected Void shareImage( Void ... voids )
    {
        try
        {
            Intent i = new Intent( Intent.ACTION_SEND );
            i.setType( "image/png" );

            i.putExtra( Intent.EXTRA_TITLE, activity.getResources().getString( R.string.app_name ));
            i.putExtra( Intent.EXTRA_TEXT, text );

            Uri uri = Uri.parse( imagePath );
            if ( !imagePath.startsWith( "file:/" ))
            {
                File f = AppUtils.downloadFile( activity, imagePath );
                uri = Uri.parse( "file://" + f.getPath() );
            }

            File f = new File( uri.getPath() );

            // MediaStore is handed the image itself: since Android 10 it takes no file path (_data)
            // from an app.
            uri = Uri.parse( MediaStore.Images.Media.insertImage( activity.getContentResolver(), BitmapFactory.decodeFile( f.getPath() ), f.getName(), f.getName() ));

            i.putExtra( Intent.EXTRA_STREAM, uri );
            i.putExtra( "sms_body", text );

            // skipShare suppresses one launch and is reset here. The image has still been inserted
            // into MediaStore.
            if ( activity.skipShare )
            {
                activity.skipShare = false;
            }
            else
            {
                // There is no isPaid guard here, unlike the preview share, so each share by a
                // logged-in user starts its own request. That request carries the post's id and
                // INCREMENT_CREDIT_ANYWAY set to false.
                if ( activity.app.getUserManager().isLoggedIn())
                {
                    UUID uid = UUID.randomUUID();

                    Intent service = new Intent( activity, UserService.class );
                    service.putExtra( "REQUEST_UID", uid.toString() );
                    service.putExtra( "POST_UID", postUid );
                    service.putExtra( "INCREMENT_CREDIT_ANYWAY", false );
                    service.putExtra( "SERVICE_TYPE_CODE", 8 );

                    activity.startService( service );
                }

                // The intent targets the exact package and activity from resolveInfo, so no
                // chooser is shown.
                ActivityInfo ai = resolveInfo.activityInfo;
                ComponentName cn = new ComponentName( ai.applicationInfo.packageName, ai.name );

                i.setComponent( cn );
                activity.startActivity( i );
            }
        }
        catch ( Exception ex )
        {
            // A failed download, decode, insert or launch leaves nothing shared; only the stack
            // trace records it.
            ex.printStackTrace();
        }

        return null;
    }

    protected void onPostExecute( Void result )
    {
        onShareComplete( result );
    }

    protected void onShareComplete( Void result )
    {
    }

}
