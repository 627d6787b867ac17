package com.BrireLia.Services;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import com.BrireLia.Activities.SnappApplication;
import com.BrireLia.BusinessLogic.NewPostData;
import com.BrireLia.api.PostApi;
import com.BrireLia.util.AppUtils;
import com.BrireLia.util.ImageUtils;
import com.BrireLia.util.NetworkChecker;

import java.io.ByteArrayOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one intent at a time: code 3 saves a new post and code 6 deletes a post.
 * MiscService also uses 6, so the target service decides which action runs.
 */
public class PostService extends IntentService {

    SnappApplication application;
    /**
     * One instance serves both operations for the life of this service.
     */
    private PostApi postApi = new PostApi();
    JSONArray photoUrls = null;

    public PostService() {
        super("PostsService");

    }

    public PostService(String name) {
        super(name);
    }

    /**
     * This Service is used for saving a new Post and deleting a Post
     */
    @Override
    protected void onHandleIntent(Intent workIntent) {

        application = (SnappApplication) getApplication();

        int serviceTypeCode = workIntent.getIntExtra("SERVICE_TYPE_CODE", -1);

        if (serviceTypeCode == 3)
            savePost(workIntent);
        if (serviceTypeCode == 6)
            deletePost(workIntent);

        boolean hasNetworkConnectionStatus;
        hasNetworkConnectionStatus = (new NetworkChecker(getApplicationContext())).isNetworkAvailable();
        if (!hasNetworkConnectionStatus) {
            Intent intent = new Intent();
            intent.setAction("NO_INTERNET_CONNECTION_ACTIVITY");
            sendBroadcast(intent);
        }
    }


    /**
     * Function that deletes a post
     */
    private void deletePost(Intent workIntent) {
        String postUid;
        try {
            application = (SnappApplication) getApplication();
            postUid = workIntent.getStringExtra("POST_UID");
            postApi.deletePost(postUid, application.getUserManager().getUid());
        } catch (Exception ex) {
            // A failure only produces a crash report. No response is broadcast.
            AppUtils.sendCrashReport(application, ex, null);
        }
    }

    private void savePost(Intent workIntent) {
        String requestUid = "-1";
        String returnedMessage = "FAIL";
        String photoUrl = "";

        try {
            requestUid = workIntent.getStringExtra("REQUEST_UID");
            NewPostData newPostData = workIntent.getParcelableExtra("NEW_POST_DATA");

            // Missing coordinates default to 0, 0.
            double userLatitude = workIntent.getDoubleExtra("USER_LATITUDE", 0);
            double userLongitude = workIntent.getDoubleExtra("USER_LONGITUDE", 0);
            boolean isVisible = workIntent.getBooleanExtra("IS_VISIBLE", false);
            boolean payToPost = workIntent.getBooleanExtra("IS_PAID", false);


            Bitmap imageBitmap;
            String imageString;
            // For a post that is not a site capture, the image URI is decoded as an image file.
            // Values longer than 8 characters drop their first 8, so a 20-character value decodes
            // from its last 12. Site posts send the image URI text instead.
            if (newPostData.isSite() == false) {
                if (newPostData.getImageUri().toString().length() > 8) {
                    String substring = newPostData.getImageUri().substring(8);
                    imageBitmap = ImageUtils.decodeScaledFile(substring);
                } else {
                    imageBitmap = ImageUtils.decodeScaledFile(newPostData.getImageUri());
                }

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

                byte[] imageData = out.toByteArray();
                // Flag 0 is Base64.DEFAULT, which wraps the output into lines of at most 76
                // characters.
                imageString = Base64.encodeToString(imageData, 0); // returns the base64 string
                out.flush();
                out.close();
                // Pixels are freed here, so the bitmap must not be used after this line.
                imageBitmap.recycle();
            } else {
                imageString = newPostData.getImageUri().toString();
            }

            JSONObject JSONResult = postApi.createPost(newPostData, imageString, application.getUserManager().getUid(), newPostData.isSite(),
                    newPostData.getImageId(), userLatitude, userLongitude, "US", isVisible, payToPost);

            // A reply without photo_url leaves the URL empty; success alone sets the message.
            photoUrl = JSONResult.optString("photo_url");

            Log.d("Create Response", JSONResult.toString());
            if (JSONResult.getInt("success") == 1)
                returnedMessage = "SUCCESS";
            else
                returnedMessage = "FAIL";
        } catch (JSONException ex) {
            AppUtils.sendCrashReport(application, ex, null);
            returnedMessage = ex.getMessage();
        } catch (Exception ex1) {

            AppUtils.sendCrashReport(application, ex1, null);
        } finally {
            // The finally block always sends one response. REQUEST_UID is null if that extra was
            // absent.
            Intent intent = new Intent();
            intent.setAction("SAVE_NEW_POST_RESPONSE");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("REQUEST_UID", requestUid);
            intent.putExtra("RETURNED_MESSAGE", returnedMessage);
            intent.putExtra("POST_PHOTOS_URL_OBJECT", photoUrl);
            sendBroadcast(intent);
        }
    }
}
