/*
 * Decides in the background whether the user may share a post, then shows the share dialog or the
 * buy-credits dialog on the UI thread. When the user manager reports credit support, a UserApi
 * call with the device id and post id decides. Otherwise sharing is allowed at once. The result
 * passes from the background step to the UI step through the success field.
 */
package com.BrireLia.Adapters;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.BrireLia.Activities.SnappApplication;
import com.BrireLia.Dialogs.BuyCreditsDialog;
import com.BrireLia.Dialogs.ShareDialog;
import com.BrireLia.api.UserApi;
import com.BrireLia.util.AppUtils;

class ShareTask extends AsyncTask<Void, Void, Void> {
    private String postUid;
    private String webSite;
    private String photoUrl;
    /**
     * Starts false, so an exception during the check leads to the buy-credits dialog.
     */
    private boolean success = false;
    final PostsListAdapter adapter;

    public ShareTask(PostsListAdapter parent, String postUid, String webSite,
            String photoUrl) {
        super();
        this.adapter = parent;
        this.postUid = postUid;
        this.webSite = webSite;
        this.photoUrl = photoUrl;
    }

    protected Void performShare(Void[] params) {
        SnappApplication myApp = (SnappApplication) adapter.activity
                .getApplication();

        try {
            boolean hasToCheckCredits = myApp.getUserManager().isCreditSupport();

            // Sharing is free unless the user has to pay credits for it
            if (!hasToCheckCredits) {
                success = true;
            } else {
                UserApi userApi = new UserApi();
                // The device id goes to checkCredits together with the post id.
                String imei = AppUtils.getDeviceId2(adapter.activity);
                success = userApi.checkCredits(
                        (SnappApplication) adapter.activity.getApplication(),
                        imei, postUid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Runs on the UI thread after performShare. It first closes the progress dialog that
     * ShareClickListener opened.
     */
    protected void showResultDialog(Void result) {
        if (adapter.progressDialog.isShowing()) {
            adapter.progressDialog.cancel();
        }

        if (success) {
            FragmentTransaction ft1 = adapter.activity
                    .getSupportFragmentManager()
                    .beginTransaction();
            Fragment fragment1 = adapter.activity
                    .getSupportFragmentManager().findFragmentByTag(
                            "ShareDialog");
            // Any dialog already shown under this tag is removed in the same transaction, so only
            // one share dialog is open.
            if (fragment1 != null) {
                ft1.remove(fragment1);
            }
            ShareDialog shareDialog = ShareDialog
                    .newInstance();
            // Results from the share dialog go back to the adapter's fragment under request code
            // 60.
            shareDialog.setTargetFragment(adapter.fragment, 60);

            Bundle arguments = new Bundle();
            arguments.putString("POST_UID", postUid);
            arguments.putString("WEB_SITE", webSite);
            arguments.putString("PHOTO_URL", photoUrl);

            shareDialog.setArguments(arguments);
            shareDialog.show(ft1, "ShareDialog");
        } else {
            FragmentTransaction ft = adapter.activity
                    .getSupportFragmentManager()
                    .beginTransaction();
            Fragment fragment = adapter.activity
                    .getSupportFragmentManager().findFragmentByTag(
                            "BuyCreditsDialog");
            // As with the share dialog, an earlier buy-credits dialog is removed before the new
            // one is shown.
            if (fragment != null) {
                ft.remove(fragment);
            }
            BuyCreditsDialog dialog = BuyCreditsDialog.newInstance();
            dialog.show(ft, "BuyCreditsDialog");
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return performShare(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showResultDialog(result);
    }
}
