package com.BrireLia.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.BrireLia.util.AppUtils;

/**
 * Shows the no-internet overlay only while the activity is resumed. Broadcasts arriving while it
 * is paused are ignored.
 */
public class SherlockActivityBase$NoInternetConnectionActivityReciever extends BroadcastReceiver
{

  /** SherlockActivityBase */
  final SherlockActivityBase activity;

  /**
   * Constructor internet connection activity reciever.
   *
   * @param activity activity
   */
  public SherlockActivityBase$NoInternetConnectionActivityReciever(SherlockActivityBase activity) {
    this.activity = activity;
  }


  @Override
  public void onReceive(Context context, Intent intent) {
    // Failures are reported instead of crashing the app from the broadcast thread.
    try {

      //show overlay
      if(((SherlockActivityBase)activity).resumed)

        activity.showNoInternetOverlay();


    } catch (Exception e) {
      AppUtils.sendCrashReport(activity.getApplication(), e, null);
    }
  }}
