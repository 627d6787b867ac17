/*
 * Shares a preview image with one chosen app on a background thread. shareImage builds an
 * ACTION_SEND intent and makes imagePath local, downloading it unless it is already a file: URI.
 * It inserts the decoded bitmap into MediaStore and attaches the resulting content URI. It then
 * either consumes the activity's one-shot skipShare flag or launches the target component. On a
 * real share, a logged-in user whose isPaid is false also starts a UserService request.
 * onPostExecute forwards to an empty hook.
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

class PreviewShareTask extends AsyncTask<Void, Void, Void>
{
    final PreviewPostPhotoActivity activity;
    private ResolveInfo resolveInfo;
    private String imagePath;

    public PreviewShareTask( PreviewPostPhotoActivity owner, ResolveInfo resolveInfo, String imagePath, String text)
    {
        activity = owner;
        this.resolveInfo = resolveInfo;
        this.imagePath = imagePath;
    }

    protected Void doInBackground( Void ... params )
    {
        return shareImage( params );
    }

    protected Void shareImage( Void ... voids )
    {
        Intent i = new Intent( Intent.ACTION_SEND );
        i.setType( "image/png" );

        i.putExtra( Intent.EXTRA_TITLE, activity.getResources().getString( R.string.app_name ));
        i.putExtra( Intent.EXTRA_TEXT, activity.siteUrl );

        Uri uri = Uri.parse( imagePath );
        if ( !imagePath.startsWith( "file:/" ))
        {
            File f = AppUtils.downloadFile( activity, imagePath );
            uri = Uri.parse( "file://" + f.getPath() );
        }

        File f = new File( uri.getPath() );

        // The new content URI replaces the file URI in the stream extra. MediaStore is handed the
        // image itself: since Android 10 it takes no file path (_data) from an app.
        uri = Uri.parse( MediaStore.Images.Media.insertImage( activity.getContentResolver(), BitmapFactory.decodeFile( f.getPath() ), f.getName(), f.getName() ));

        i.putExtra( Intent.EXTRA_STREAM, uri );
        i.putExtra( "sms_body", activity.siteUrl );

        // skipShare suppresses one launch and is reset here, so the next share proceeds. The image
        // has still been inserted into MediaStore.
        if ( activity.skipShare )
        {
            activity.skipShare = false;
        }
        else
        {
            if (( activity.snappApp.getUserManager().isLoggedIn()) && ( activity.isPaid == false ))
            {
                // isPaid is set before the service starts, so further shares skip this request for
                // as long as the flag stays true.
                activity.isPaid = true;
                UUID uid = UUID.randomUUID();

                Intent service = new Intent( activity, UserService.class );
                service.putExtra( "REQUEST_UID", uid.toString() );
                service.putExtra( "POST_UID", "" );
                service.putExtra( "INCREMENT_CREDIT_ANYWAY", true );
                service.putExtra( "SERVICE_TYPE_CODE", 8 );

                activity.startService( service );
            }

            // The intent targets the exact package and activity from resolveInfo, so no chooser is
            // shown.
            ActivityInfo ai = resolveInfo.activityInfo;
            ComponentName cn = new ComponentName( ai.applicationInfo.packageName, ai.name );

            i.setComponent( cn );
            activity.startActivity( i );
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
