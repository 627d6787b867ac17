/*
 * Runs queued background jobs chosen by an integer extra: code 4 captures a screenshot of a web
 * page through PostApi and broadcasts the result, and code 6 reports a post for the current user.
 * Both jobs read the user's settings or uid from the application's user manager, which
 * onHandleIntent fetches before it dispatches. After the job, a network check broadcasts a
 * no-connection action when the device is offline.
 */
package com.BrireLia.Services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;

import com.BrireLia.Activities.SnappApplication;
import com.BrireLia.api.PostApi;
import com.BrireLia.util.AppUtils;
import com.BrireLia.util.NetworkChecker;

import org.json.JSONObject;

public class MiscService extends IntentService {

    SnappApplication application;


    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
    }

    public MiscService(String name) {
        super(name);
    }

    public MiscService() {
        super("WebService");
    }

    /**
     * START_REDELIVER_INTENT makes the system restart the service and redeliver the intent if the
     * process dies before handling finishes, so a capture or report can run twice.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return START_REDELIVER_INTENT;
    }

    /**
     * This Service is used for capturing web images and reporting posts
     */
    @Override
    protected void onHandleIntent(Intent workIntent) {
        // Set for each intent before dispatch because both jobs read the user manager through it.
        application = (SnappApplication) getApplication();

        // A missing extra yields -1, which matches neither code, so only the network check below
        // runs.
        int serviceTypeCode = workIntent.getIntExtra("SERVICE_TYPE_CODE", -1);

        if (serviceTypeCode == 4)
            captureWebImage(workIntent);

        if (serviceTypeCode == 6)
            reportPost(workIntent);

        //check for net connection
        boolean hasNetworkConnectionStatus;
        // The check runs after the job, so the no-connection broadcast follows a job that may
        // already have failed offline.
        hasNetworkConnectionStatus = (new NetworkChecker(getApplicationContext())).isNetworkAvailable();
        if (!hasNetworkConnectionStatus) {
            Intent intent = new Intent();
            intent.setAction("NO_INTERNET_CONNECTION_ACTIVITY");
            sendBroadcast(intent);
        }
    }


    /**
     * Function that Report  user posts
     */
    private void reportPost(Intent workIntent) {
        try {

            String postUid = workIntent.getStringExtra("POST_UID");

            PostApi postApi = new PostApi();
            postApi.reportItem(postUid, application.getUserManager().getUid());
        } catch (Exception ex) {
            // Failures here only produce a crash report; no broadcast is sent for a report.
            AppUtils.sendCrashReport(application, ex, null);
        }
    }

    /**
     * Function that captures the image of an URL provided.
     */
    private void captureWebImage(Intent workIntent) {
        // These defaults are what the finally block broadcasts when a later step fails before
        // overwriting them.
        String requestUid = "-1";
        String webSite;
        String finalUrl = null;
        String returnedMessage = "FAIL";
        int width;
        int height;
        int delay;

        boolean isAllPage;

        JSONObject postPhotosUrl;
        int imageHeight = 0;
        int imageWidth = 0;

        try {
            requestUid = workIntent.getStringExtra("REQUEST_UID");
            webSite = workIntent.getStringExtra("WEB_SITE");

            width = application.getUserManager().getCustomWidth();
            height = application.getUserManager().getCustomHeight();
            delay = application.getUserManager().getDelay();

            // A full-page capture is requested whenever custom width is disabled; width and height
            // are passed either way.
            isAllPage = !application.getUserManager().isCustomWidthEnabled();

            PostApi postApi = new PostApi();
            postPhotosUrl = requestWebImage(postApi, webSite, width, height, delay, isAllPage);
            // retry once when the first capture gave no final URL
            if (postPhotosUrl == null || !postPhotosUrl.has("final_url"))
                postPhotosUrl = requestWebImage(postApi, webSite, width, height, delay, isAllPage);

            // A reply without final_url leaves finalUrl null and both sizes 0, which go out as an
            // empty string and zeros; a reply with final_url but no size keys throws and is caught
            // below.
            if (postPhotosUrl != null && postPhotosUrl.has("final_url")) {
                finalUrl = postPhotosUrl.getString("final_url");
                imageHeight = postPhotosUrl.getInt("image_height");
                imageWidth = postPhotosUrl.getInt("image_width");
            }
        } catch (Exception ex) {
            AppUtils.sendCrashReport(application, ex, null);
            // The exception text replaces "FAIL", so listeners see the error message, which can be
            // null.
            returnedMessage = ex.getMessage();
        } finally {
            // The broadcast is sent in every case, so a listener waiting on REQUEST_UID gets
            // exactly one response per capture.
            Intent intent = new Intent();
            intent.setAction("CAPTURE_WEB_IMAGE_RESPONSE");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("REQUEST_UID", requestUid);
            intent.putExtra("RETURNED_MESSAGE", returnedMessage);
            if (finalUrl == null)
                intent.putExtra("POST_PHOTOS_URL_OBJECT", "");
            else
                intent.putExtra("POST_PHOTOS_URL_OBJECT", finalUrl);
            intent.putExtra("IMAGE_WIDTH", imageWidth);
            intent.putExtra("IMAGE_HEIGHT", imageHeight);
            sendBroadcast(intent);
        }
    }

    /**
     * Wraps the single screenshot call so the retry above repeats the same request with the same
     * arguments.
     */
    private JSONObject requestWebImage(PostApi postApi, String webSite, int width, int height, int delay, boolean isAllPage) {
        JSONObject postPhotosUrl = postApi.captureScreenshot(width, height, webSite, delay, isAllPage);
        return postPhotosUrl;
    }
}
