package com.BrireLia.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.BrireLia.util.AppUtils;

/**
 * Shows the overlay only while the activity is resumed; a broadcast arriving while it is paused is
 * ignored.
 */
public class SlidingActivityBase$NoInternetConnectionActivityReciever extends BroadcastReceiver
{

  /** SlidingActivityBase */
  final SlidingActivityBase activity;

  /**
   * Constructor internet connection activity reciever.
   *
   * @param activity activity
   */
  public SlidingActivityBase$NoInternetConnectionActivityReciever(SlidingActivityBase activity) {
    this.activity = activity;
  }


  @Override
  public void onReceive(Context context, Intent intent) {
    // Any failure is reported instead of propagating out of onReceive.
    try {

      //show overlay
      if(((SlidingActivityBase)activity).resumed)
        activity.showNoInternetOverlay();


    } catch (Exception e) {
      AppUtils.sendCrashReport(activity.getApplication(), e, null);
    }
  }}
