/*
 * Wraps four server endpoints for posts: creating a post, reporting an item, deleting a post and
 * asking for a website screenshot. Each method packs its arguments into form name/value pairs and
 * hands them to its own HttpJsonParser. The parser POSTs them to a fixed URL and returns the
 * parsed reply unchanged. That reply is null whenever the request, the read or the JSON parse
 * fails, so callers must check for null before reading fields.
 */
package com.BrireLia.api;

import com.BrireLia.BusinessLogic.NewPostData;
import com.BrireLia.util.HttpJsonParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class PostApi {

	/**
	 * Endpoint URLs are static and shared by every instance; each method posts to exactly one of
	 * them.
	 */
	private static String createPostUrl = "http://www.snapp-server.example/service/api_1__0_4/snapp_posts/create_post.php";
	private static String reportItemUrl = "http://www.snapp-server.example/service/api_1__0_4/snapp_posts/report_item.php";
	private static String deletePostUrl = "http://www.snapp-server.example/service/api_1__0_4/snapp_posts/delete_post.php";

	private static String captureScreenshotUrl = "http://www.snapp-server.example/service/api_1__0_4/snapp_posts/capture_screenshot.php";

	
	// JSON parser class
	private HttpJsonParser parser;

	/**
	 * Each instance gets its own parser. The parser keeps the last stream, body and result in
	 * fields, so one PostApi should not serve calls from several threads at once.
	 */
	public PostApi() {
		parser = new HttpJsonParser();
	}

	public JSONObject createPost(NewPostData data, String imagePath, String userId,
			boolean isSite, String imageId, double latitude, double longitude, 
			String country, boolean isVisible, boolean saveImageToDevice) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Header, user tags and site URL come from the NewPostData; everything from user_id onward
		// comes from the method arguments.
		params.add(new BasicNameValuePair("header", data.getHeader()));
		params.add(new BasicNameValuePair("user_tags", data.getUserTags()));
		params.add(new BasicNameValuePair("image", imagePath));
		params.add(new BasicNameValuePair("is_site", String.valueOf(data.isSite())));
		params.add(new BasicNameValuePair("is_paid", saveImageToDevice ? "1" : "0"));
		params.add(new BasicNameValuePair("site_url", data.getSiteUrl()));
		params.add(new BasicNameValuePair("user_id", userId));
		params.add(new BasicNameValuePair("is_site", String.valueOf(isSite)));
		params.add(new BasicNameValuePair("image_id", imageId));
		// Coordinates go as Java's decimal text, for example 32.5 becomes "32.5" and -0.1 becomes
		// "-0.1".
		params.add(new BasicNameValuePair("latitude", String.valueOf(latitude)));
		params.add(new BasicNameValuePair("longitude", String.valueOf(longitude)));
		params.add(new BasicNameValuePair("country", country));
		// is_visible is sent as "1" or "0", while the flags built with String.valueOf go as "true"
		// or "false".
		params.add(new BasicNameValuePair("is_visible", isVisible ? "1" : "0"));

		// getting JSON Object
		JSONObject json = parser.executeRequest(createPostUrl,
				"POST", params);

		return json;
	}
	
	/**
	 * Reporting and deleting send the same two fields, post_uid and user_id, and differ only in
	 * the endpoint they post to.
	 */
	public JSONObject reportItem(String postUid, String userId) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("post_uid", postUid));
		params.add(new BasicNameValuePair("user_id", userId));
		 
		// getting JSON Object
		JSONObject json = parser.executeRequest(reportItemUrl,
				"POST", params);

		return json;
	}
	
	public JSONObject deletePost(String postUid, String userId) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("post_uid", postUid));
		params.add(new BasicNameValuePair("user_id", userId));
		 
		// getting JSON Object
		JSONObject json = parser.executeRequest(deletePostUrl,
				"POST", params);

		return json;
	}

	/**
	 * Width, height and delay go as decimal text, so 1080 becomes "1080", and is_all_page goes as
	 * "true" or "false". The website string is URL-encoded by the form entity, not here.
	 */
	public JSONObject captureScreenshot(int screenWidth, int screenHeight, String website, 
			int delay, boolean isAllPage)
	{
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("screen_width", String.valueOf(screenWidth)));
		params.add(new BasicNameValuePair("screen_height", String.valueOf(screenHeight)));
		params.add(new BasicNameValuePair("delay", String.valueOf(delay)));
		params.add(new BasicNameValuePair("is_all_page", String.valueOf(isAllPage)));
		params.add(new BasicNameValuePair("website", website));

		// getting JSON Object
		JSONObject json = parser.executeRequest(captureScreenshotUrl,
				"POST", params);

		return json;
	}

}
