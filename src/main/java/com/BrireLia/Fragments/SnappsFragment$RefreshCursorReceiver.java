package com.BrireLia.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.BrireLia.util.AppUtils;

public class SnappsFragment$RefreshCursorReceiver extends
        BroadcastReceiver {
    final SnappsFragment fragment;


    public SnappsFragment$RefreshCursorReceiver(SnappsFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onReceive(Context arg0, Intent intent) {

        try {
            // Reloads only when refreshable and a loader exists. Resetting refreshable to true
            // means false skips exactly one broadcast.
            if (fragment.refreshable) {
                if(fragment.cursorLoader != null)
                    fragment.restartLoader();
            }
            fragment.refreshable = true;
        } catch (Exception e) {
            AppUtils.sendCrashReport(fragment.app, e, null);
        }
    }

}
