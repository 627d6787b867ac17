/*
 * Fetches content lists and user info from the server, and sends crop and purchase requests. The
 * three read methods use GET, so the parser appends the pairs to the URL as an encoded query
 * string and applies its GET timeouts. Crop and purchase use POST form bodies. Every method
 * returns the parser's JSONObject as is, which is null on any network, read or parse failure.
 */
package com.BrireLia.api;

import android.graphics.Rect;

import com.BrireLia.util.HttpJsonParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * All endpoints live under the same server path, and each method is bound to one of the static
 * URLs below.
 */
public class SnappContentApi {

	private static String userPostsUrl = "http://www.snapp-server.example/service/api_1__0_4/snapp_content/get_user_posts.php";
	private static String userViewInfoUrl = "http://www.snapp-server.example/service/api_1__0_4/snapp_content/get_user_view_info.php";
	private static String exploreUrl = "http://www.snapp-server.example/service/api_1__0_4/snapp_content/get_explore_snapps.php";
	private static String cropImageUrl = "http://www.snapp-server.example/service/api_1__0_4/snapp_content/crop_final_image.php";
	private static String buyProductUrl = "http://www.snapp-server.example/service/api_1__0_4/snapp_content/buy_product.php";

	// JSON parser class
	private HttpJsonParser parser;

	public SnappContentApi() {
		parser = new HttpJsonParser();
	}

	/**
	 * Pairs are added in query order. With ordinal 20, user "a" and connected user "b", the
	 * request becomes get_user_posts.php?ordinal=20&user_uid=a&connected_user_uid=b.
	 */
	public JSONObject getUserPosts(int ordinal, String userId, String connectedUser) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ordinal", Integer.toString(ordinal)));
		params.add(new BasicNameValuePair("user_uid", userId));
		params.add(new BasicNameValuePair("connected_user_uid", connectedUser));

		// getting JSON Object
		JSONObject json = parser.executeRequest(userPostsUrl,
				"GET", params);

		return json;

	}
	
	/**
	 * The query carries user_uid, device_id, version and connected_user in that order, so the
	 * device id and app version travel with both user ids.
	 */
	public JSONObject getUserViewInfo(String viewedUserId, String connectedUserId, String deviceId, String version ) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("user_uid", viewedUserId));
		params.add(new BasicNameValuePair("device_id", deviceId));
		params.add(new BasicNameValuePair("version", version));
		params.add(new BasicNameValuePair("connected_user", connectedUserId));
		

		// getting JSON Object
		JSONObject json = parser.executeRequest(userViewInfoUrl,
				"GET", params);

		return json;

	}
	
	/**
	 * The search string is URL-encoded by the parser, so spaces and symbols are escaped in the
	 * query. The ordinal is sent as plain decimal text.
	 */
	public JSONObject getExploreSnapps(int ordinal, String searchString, String deviceId) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("user_uid", deviceId));
		params.add(new BasicNameValuePair("ordinal", Integer.toString(ordinal)));
		params.add(new BasicNameValuePair("search_string", searchString));

		// getting JSON Object
		JSONObject json = parser.executeRequest(exploreUrl,
				"GET", params);

		return json;

	}
	
	/**
	 * Sends the four edges of the crop rectangle as separate decimal fields. For example, Rect(10,
	 * 20, 110, 220) gives left=10, top=20, right=110 and bottom=220. cropSize must be non-null
	 * because its fields are read directly.
	 */
	public JSONObject cropImage(String imagePath, Rect cropSize, 
			String userId, boolean isWholeImage) {
		
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("original_url", imagePath));
		params.add(new BasicNameValuePair("left", String.valueOf(cropSize.left)));
		params.add(new BasicNameValuePair("top", String.valueOf(cropSize.top)));
		params.add(new BasicNameValuePair("right", String.valueOf(cropSize.right)));
		params.add(new BasicNameValuePair("bottom", String.valueOf(cropSize.bottom)));

		params.add(new BasicNameValuePair("user_id", userId));
		// isWholeImage goes as "true" or "false" beside the edges, so the rectangle is always sent
		// even when this flag is set.
		params.add(new BasicNameValuePair("is_whole_image", String.valueOf(isWholeImage)));

		// getting JSON Object
		JSONObject json = parser.executeRequest(cropImageUrl,
				"POST", params);

		return json;
	}
	
	/**
	 * A POST form with just two fields, product_name and device_id; the reply is passed back
	 * without inspection.
	 */
	public JSONObject buyProduct(String productName, String userId) {
		
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("product_name", productName));
		params.add(new BasicNameValuePair("device_id", userId));

		// getting JSON Object
		JSONObject json = parser.executeRequest(buyProductUrl,
				"POST", params);

		return json;
	}

}
