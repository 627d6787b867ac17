package com.BrireLia.Activities;

import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Applies only the stored screen-rotation setting, on create and again on every resume, and sets
 * an RGBA_8888 window format. There is no connectivity receiver and no EasyTracker reporting here.
 */
public class SlidingActivityBaseWeb extends SherlockFragmentActivity {


  @Override
  public void onCreate(Bundle savedInstanceState) { 
    super.onCreate(savedInstanceState);

    // apply the saved orientation setting
    applyOrientation();


  }

  //applies the saved orientation setting
  private void applyOrientation() {
    //get application instance
    SnappApplication app = (SnappApplication)getApplication();
    //get orientation setting
    int orientation = app.getUserManager().getScreenRotation();

    // Setting 0 is portrait, 1 sensor landscape and 2 unspecified; other values change nothing.
    if(orientation == 0)
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    if(orientation == 1)
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

    if(orientation == 2)
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }


  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    Window window = getWindow();
    window.setFormat(PixelFormat.RGBA_8888);
  }

  @Override
  protected void onResume() {
    // applying orientation at runtime
    applyOrientation();
    super.onResume();

  }

  /**
   * Empty hook that subclasses can override.
   */
  public void setupUI(View view) {
  }



}
