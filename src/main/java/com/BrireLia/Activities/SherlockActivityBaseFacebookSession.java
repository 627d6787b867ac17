/*
 * Forwards resume, save-state, activity-result, pause and destroy events to facebookHelper after
 * the base class has handled each one. Any exception, including one from a helper that was never
 * assigned, is sent as a crash report rather than thrown. Subclasses must assign facebookHelper
 * before these callbacks run for the helper to receive them.
 */
package com.BrireLia.Activities;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Window;

import com.BrireLia.util.AppUtils;
import com.facebook.UiLifecycleHelper;

public class SherlockActivityBaseFacebookSession extends SherlockActivityBase {
  protected UiLifecycleHelper facebookHelper;

  @Override
  protected void onResume() {
    try {
      super.onResume();
      facebookHelper.onResume();
    } catch (Exception e) {
      AppUtils.sendCrashReport(getApplication(), e, null);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    try {
      super.onSaveInstanceState(outState);
      facebookHelper.onSaveInstanceState(outState);
    } catch (Exception e) {
      AppUtils.sendCrashReport(getApplication(), e, null);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    try {
      super.onActivityResult(requestCode, resultCode, data);
      facebookHelper.onActivityResult(requestCode, resultCode, data);
    } catch (Exception e) {
      AppUtils.sendCrashReport(getApplication(), e, null);
    }
  }

  @Override
  public void onPause() {
    try {
      super.onPause();
      facebookHelper.onPause();
    } catch (Exception e) {
      AppUtils.sendCrashReport(getApplication(), e, null);
    }
  }

  @Override
  public void onDestroy() {
    try {
      super.onDestroy();
      facebookHelper.onDestroy();
    } catch (Exception e) {
      AppUtils.sendCrashReport(getApplication(), e, null);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    Window window = getWindow();
    window.setFormat(PixelFormat.RGBA_8888);
  }

}
