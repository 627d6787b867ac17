/*
 * Wraps the account endpoints: email login and registration, Facebook registration, profile
 * update, credit change and check, and crash and problem reports. Login, registration, Facebook
 * registration and update use https URLs, and the others use http. Every method but checkCredits
 * returns the parser's JSONObject untouched, which is null on failure. checkCredits reads the
 * credit_result flag itself, turns every failure into false and reports the exception through
 * AppUtils.sendCrashReport.
 */
package com.BrireLia.api;

import com.BrireLia.Activities.SnappApplication;
import com.BrireLia.util.AppUtils;
import com.BrireLia.util.HttpJsonParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UserApi {

	/**
	 * Only these account endpoints use https. The report and credit endpoints below use plain
	 * http.
	 */
	private static String loginUserUrl = "https://www.snapp-server.example/service/api_1__0_4/snapp_user/login_user.php";
	private static String registerUserUrl = "https://www.snapp-server.example/service/api_1__0_4/snapp_user/register_user.php";
	
	private static String sendCrashEmailUrl = "http://www.snapp-server.example/service/api_1__0_4/snapp_user/send_crash_email.php";
	private static String sendProblemEmailUrl = "http://www.snapp-server.example/service/api_1__0_4/snapp_user/send_prob_email.php";
	private static String registerFacebookUrl = "https://www.snapp-server.example/service/api_1__0_4/snapp_user/register_user_facebook.php";
	private static String updateUserUrl = "https://www.snapp-server.example/service/api_1__0_4/snapp_user/update_user.php";
	private static String changeCreditUrl = "http://www.snapp-server.example/service/api_1__0_4/snapp_user/change_credit.php";
	private static String checkCreditsUrl = "http://www.snapp-server.example/service/api_1__0_4/snapp_user/check_credits.php";
	
	/**
	 * Values for the "tag" field. updateUser and changeCredit also send tagRegister rather than a
	 * tag of their own.
	 */
	private static String tagLogin = "login";
	private static String tagRegister = "register";

	// JSON parser class
	private HttpJsonParser parser;

	public UserApi() {
		parser = new HttpJsonParser();
	}

	/**
	 * Every login sends the push registration id and language along with the credentials, all in
	 * one UTF-8 form body.
	 */
	public JSONObject login(String email, String password, String gcmId, String language) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tag", tagLogin));
		params.add(new BasicNameValuePair("email", email));
		params.add(new BasicNameValuePair("password", password));
		params.add(new BasicNameValuePair("gcm_regid", gcmId));
		params.add(new BasicNameValuePair("language", language));

		// getting JSON Object
		JSONObject json = parser.executeRequest(loginUserUrl,
				"POST", params);

		return json;

	}

	public JSONObject register(String name, String email, String password, String url, String gcmId,
	String language) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tag", tagRegister));
		params.add(new BasicNameValuePair("name", name));
		params.add(new BasicNameValuePair("email", email));
		params.add(new BasicNameValuePair("password", password));
		
		params.add(new BasicNameValuePair("gcm_regid", gcmId));
		params.add(new BasicNameValuePair("language", language));
		// The image field is added only when url is non-null, so a registration without a picture
		// leaves the field out entirely.
		if(url != null)
		{
			params.add(new BasicNameValuePair("image", url));
			
		}

		// getting JSON Object
		JSONObject json = parser.executeRequest(registerUserUrl,
				"POST", params);

		return json;
	}
	
	public JSONObject sendCrashReport(String crashReport) {

		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Crash and problem reports each send a single message field. The reply is returned as is,
		// null if sending failed.
		params.add(new BasicNameValuePair("message", crashReport));
		// getting JSON Object
		JSONObject json = parser.executeRequest(sendCrashEmailUrl,
				"POST", params);

		return json;
	}
	
	public JSONObject sendProblemReport(String message) {

		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("message", message));
		// getting JSON Object
		JSONObject json = parser.executeRequest(sendProblemEmailUrl,
				"POST", params);

		return json;
	}
	
	public JSONObject registerFacebook(String email, String name, String facebookId, String facebookToken,
			String gcmId, String language) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tag", tagRegister));
		params.add(new BasicNameValuePair("name", name));
		// Email is optional here: when it is null the field is omitted. Name, Facebook id, token,
		// registration id and language are always sent.
		if (email != null)
		{
			params.add(new BasicNameValuePair("email", email));
		}
		params.add(new BasicNameValuePair("facebook_id", facebookId));
		params.add(new BasicNameValuePair("facebook_token", facebookToken));
		params.add(new BasicNameValuePair("gcm_regid", gcmId));
		params.add(new BasicNameValuePair("language", language));
		

		// getting JSON Object
		JSONObject json = parser.executeRequest(registerFacebookUrl,
				"POST", params);

		return json;

	}

	/**
	 * Every profile field is sent each time, together with three "true"/"false" flags,
	 * update_password, update_email and is_image_changed, named after the password, email and
	 * image values they accompany.
	 */
	public JSONObject updateUser(String name, String email, String password, String url, 
	boolean changePass, boolean changeMail, String uid, String language, boolean changeImage)
	{
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tag", tagRegister));
		params.add(new BasicNameValuePair("name", name));
		params.add(new BasicNameValuePair("email", email));
		params.add(new BasicNameValuePair("password", password));
		params.add(new BasicNameValuePair("update_password", String.valueOf(changePass)));
		params.add(new BasicNameValuePair("update_email", String.valueOf(changeMail)));
		params.add(new BasicNameValuePair("user_id", uid));
		params.add(new BasicNameValuePair("language", language));
		params.add(new BasicNameValuePair("image", url));
		params.add(new BasicNameValuePair("is_image_changed", String.valueOf(changeImage)));

		// getting JSON Object
		JSONObject json = parser.executeRequest(updateUserUrl,
				"POST", params);

		return json;
	}

	public JSONObject changeCredit(String postUid, String deviceUid, boolean decAnyway)
	{
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tag", tagRegister));
		params.add(new BasicNameValuePair("post_uid", postUid));
		params.add(new BasicNameValuePair("device_id", deviceUid));
		// dec_anyway carries decAnyway as "true" or "false". The reply is returned without
		// inspection, so callers read the outcome from the JSON themselves.
		params.add(new BasicNameValuePair("dec_anyway", String.valueOf(decAnyway)));

		// getting JSON Object
		JSONObject json = parser.executeRequest(changeCreditUrl,
				"POST", params);

		return json;

	}
	
	
	/**
	 * Unlike the other methods, this one interprets the reply: it returns true only when the
	 * response contains credit_result and that value reads as true.
	 */
	public boolean checkCredits(SnappApplication application, String deviceUid, String postUid)
	{
		// Starts false, so any path that never reaches getBoolean yields false.
		boolean creditResult = false;

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("device_id", deviceUid));
			params.add(new BasicNameValuePair("post_uid", postUid));

			// getting JSON Object
			JSONObject json = parser.executeRequest(checkCreditsUrl,
					"POST", params);

			// check for json response
			if (json.has("credit_result"))
				creditResult = json.getBoolean("credit_result");
			else {
				// A reply without credit_result counts as no credit rather than as an error, so
				// nothing is reported.
				creditResult = false;
			}
		} catch (JSONException e) {
			// A credit_result that org.json cannot read as a boolean lands here. The caller gets
			// false and a crash report is sent.
			creditResult = false;
			AppUtils.sendCrashReport(application, e, null);
		} catch (Exception e) {
			// Any other exception also yields false and is reported. This includes the
			// NullPointerException from json.has when the parser returned null after a network or
			// parse failure.
			creditResult = false;

			AppUtils.sendCrashReport(application, e, null);
		}
		
		return creditResult;

	}
}
