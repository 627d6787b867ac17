package com.BrireLia.Activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.BrireLia.R;
import com.BrireLia.WakeLockManager;
import com.BrireLia.Dialogs.SubmitDialog;

/**
 * One-shot handler for the capture response. It unregisters itself on both success and failure.
 */
public class ShareActivity$CaptureWebImageReceiver extends BroadcastReceiver
{
    private int imageWidth;
    private int imageHeight;
    final ShareActivity activity;

    public ShareActivity$CaptureWebImageReceiver(ShareActivity paramShareActivity)
    {
      this.activity = paramShareActivity;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onReceive(Context paramContext, Intent paramIntent)
    {
      // Cleared first, so back and cancel no longer try to unregister; this method unregisters
      // instead.
      this.activity.serviceStarted = false;

      // hide overlay
      this.activity.loadingLayout.setVisibility(View.INVISIBLE);

      String str = paramIntent.getStringExtra("POST_PHOTOS_URL_OBJECT");
      // A missing or empty result is treated as a failed capture.
      if ((str != null) && (!str.equals("")))
      {
        // Missing size extras default to 0.
        this.imageWidth = paramIntent.getIntExtra("IMAGE_WIDTH", 0);

        this.imageHeight = paramIntent.getIntExtra("IMAGE_HEIGHT", 0);

        Intent localIntent = new Intent(this.activity, CropImage.class);
        localIntent.putExtra("WEB_SITE", this.activity.siteUrl);
        localIntent.putExtra("IMAGE_HEIGHT", this.imageHeight);
        localIntent.putExtra("IMAGE_WIDTH", this.imageWidth);
        // Added after the explicit extras, so any same-named key in the broadcast (WEB_SITE,
        // IMAGE_WIDTH, IMAGE_HEIGHT) overrides them.
        localIntent.putExtras(paramIntent.getExtras());
        this.activity.startActivityForResult(localIntent, 46);
        this.activity.overridePendingTransition(R.anim.grow, R.anim.bottom_slide_out);

        synchronized (this.activity.captureLock)
        {
          if (!this.activity.captureReceiverUnregistered)
          {
            this.activity.unregisterReceiver(this.activity.captureReceiver);
            this.activity.captureReceiverUnregistered = true;
          }
        }
      }
      else
      {
        synchronized (this.activity.captureLock)
        {
          if (!this.activity.captureReceiverUnregistered)
          {
            this.activity.unregisterReceiver(this.activity.captureReceiver);
            this.activity.captureReceiverUnregistered = true;
          }
        }

        // An earlier dialog with the same tag is removed in the same transaction, so repeated
        // failures show only one dialog.
        FragmentTransaction localFragmentTransaction = this.activity.getSupportFragmentManager().beginTransaction();

        Fragment localFragment = this.activity.getSupportFragmentManager().findFragmentByTag("RetakelDialog");
        if (localFragment != null)
        {
          localFragmentTransaction.remove(localFragment);
        }

        // create and show the dialog
        SubmitDialog localSubmitDialog = SubmitDialog.newConfirmInstance();

        Bundle localBundle = new Bundle();
        localBundle.putString("MESSAGE", this.activity.getResources().getString(R.string.snapp_cannot_snap_image_label));

        // Marked as an exit dialog and not cancelable, so the user must confirm it.
        localBundle.putBoolean("IS_EXIT_DIALOG", true);
        localSubmitDialog.setArguments(localBundle);

        localSubmitDialog.setCancelable(false);
        localSubmitDialog.show(localFragmentTransaction, "RetakelDialog");

        // No capture continues after a failure, so the wake lock acquired at launch is released
        // here.
        WakeLockManager.release();
      }
    }
  }
