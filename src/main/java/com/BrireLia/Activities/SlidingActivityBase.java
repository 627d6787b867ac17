/*
 * Works like SherlockActivityBase but keeps applyOrientation private and has no setupUI hook. It
 * applies the stored rotation on create and resume and reports start and stop to EasyTracker. For
 * the activity's lifetime it listens for "NO_INTERNET_CONNECTION_ACTIVITY" broadcasts, showing the
 * no-connection overlay only while resumed and only after findOverlay has found it.
 */
package com.BrireLia.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.BrireLia.R;
import com.BrireLia.util.AppUtils;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.analytics.tracking.android.EasyTracker;

public class SlidingActivityBase extends SherlockFragmentActivity {

  private Object lock = new Object();
  /**
   * Starts true and becomes false after registration in onCreate, so onDestroy unregisters only
   * once.
   */
  public boolean receiverUnregistered = true;

  private NoInternetConnectionActivityReciever connectivityReceiver;
  private IntentFilter filter;
  private SnappApplication application;

  /**
   * Remains null until findOverlay runs; setOverlayVisibility skips the call when it is null.
   */
  protected RelativeLayout overlayLayout;



  @Override
  public void onCreate(Bundle savedInstanceState) { 
    super.onCreate(savedInstanceState);
    application = (SnappApplication)getApplication();
    // apply the saved orientation setting
    applyOrientation();

    filter = new IntentFilter("NO_INTERNET_CONNECTION_ACTIVITY");
    filter.addCategory(Intent.CATEGORY_DEFAULT);

    connectivityReceiver = new NoInternetConnectionActivityReciever(this);

    synchronized (lock) {
      registerReceiver(connectivityReceiver, filter);
      receiverUnregistered = false;
    }

  }

  //applies the saved orientation setting
  private void applyOrientation() {
    //get application instance
    SnappApplication app = (SnappApplication)getApplication();
    //get orientation setting
    int orientation = app.getUserManager().getScreenRotation();

    // Setting 0 means portrait, 1 sensor landscape and 2 unspecified; other values leave the
    // orientation as it was.
    if(orientation == 0)
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    if(orientation == 1)
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

    if(orientation == 2)
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  @Override
  protected void onStart() {
    super.onStart();
    //analytics
    EasyTracker.getInstance(this).activityStart(this);
  }
  @Override
  protected void onStop() {
    super.onStop();
    //analytics
    EasyTracker.getInstance(this).activityStop(this);
  }

  protected void findOverlay() {
    overlayLayout = (RelativeLayout)findViewById(R.id.no_connection_layout);
  }
  protected void setOverlayVisibility(int vis) {
    if(overlayLayout != null) {
      overlayLayout.setVisibility(vis);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    Window window = getWindow();
    window.setFormat(PixelFormat.RGBA_8888);
  }

  @Override
  protected void onResume() {
    // Set before super.onResume so broadcasts arriving from now on may show the overlay.
    resumed = true;
    // applying orientation at runtime
    applyOrientation();
    super.onResume();

  }

  /**
   * Read by the receiver and cleared in onPause.
   */
  boolean resumed = false;

  @Override
  protected void onPause() {
    resumed = false;
    super.onPause();

  }

  @Override
  protected void onDestroy() {
    synchronized (lock) {
      if (receiverUnregistered == false) {
        unregisterReceiver(connectivityReceiver);
        receiverUnregistered = true;
      }

    }
    super.onDestroy();

  }

  protected void showNoInternetOverlay() {
    //show overlay
    setOverlayVisibility(View.VISIBLE);
  }

  public static class NoInternetConnectionActivityReciever extends BroadcastReceiver
  {

    /** SlidingActivityBase */
    final SlidingActivityBase activity;

    /**
     * Constructor internet connection activity reciever.
     *
     * @param activity activity
     */
    public NoInternetConnectionActivityReciever(SlidingActivityBase activity) {
      this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
      // Exceptions are reported instead of escaping onReceive.
      try {

        //show overlay
        if(activity.resumed)
          activity.showNoInternetOverlay();


      } catch (Exception e) {
        AppUtils.sendCrashReport(activity.getApplication(), e, null);
      }
    }
  }
}
