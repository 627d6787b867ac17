/*
 * Runs user account requests on a background worker: each incoming Intent carries an integer
 * "SERVICE_TYPE_CODE" that picks one handler for login, email sign-up, Facebook sign-up, profile
 * update, post credit, crash log or problem report. Handlers read their inputs from the Intent's
 * extras and call the server through one shared UserApi. The account handlers also store the
 * reply's credit-support and ads flags in the application's user manager and answer with a
 * broadcast limited to this app's package. The credit and crash handlers send no reply and only
 * report their own failures through AppUtils.sendCrashReport.
 */
package com.BrireLia.Services;

import android.app.IntentService;
import android.content.Intent;

import com.BrireLia.Activities.SnappApplication;
import com.BrireLia.BusinessLogic.UserBase;
import com.BrireLia.api.UserApi;
import com.BrireLia.util.NetworkChecker;
import com.BrireLia.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As an IntentService it takes queued Intents one at a time on a single worker thread, so the
 * handlers below never overlap within one instance and may block on network calls.
 */
public class UserService extends IntentService{
	
	
	/**
	 * Created once per service object and used by every handler for its server call.
	 */
	private UserApi serverApi= new UserApi();

	/**
	 * Assigned at the start of onHandleIntent and again inside each handler, because the catch and
	 * finally blocks pass it to AppUtils.sendCrashReport.
	 */
	SnappApplication application;
	
	JSONArray userList=null;

	
	/**
	 * A public no-argument constructor lets the platform create the service from the manifest; the
	 * name passed on is used for the worker thread.
	 */
	public UserService() {
		super("UserService");
    }

    public UserService(String name) {
        super(name);
    }
	@Override
	public int onStartCommand (Intent intent, int flags, int startId){
	    // The superclass call is what queues the Intent for onHandleIntent, so it must not be
	    // dropped.
	    super.onStartCommand(intent,flags,startId );

	    // If the process dies before a request finishes, the system restarts the service and
	    // delivers the same Intent again, so a login or sign-up can be sent to the server a second
	    // time.
	    return START_REDELIVER_INTENT;
	}

	/**
	 * Called on the worker thread for each queued Intent; it checks the network first and then
	 * runs the one handler that matches the request code.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		application = (SnappApplication) getApplication();

		NetworkChecker networkChecker = new NetworkChecker(getApplicationContext());
		
		// With no network no handler runs, so the request is dropped and only this broadcast is
		// sent.
		if(!networkChecker.isNetworkAvailable()){
			Intent intent2 = new Intent();
	        intent2.setAction("NO_INTERNET_CONNECTION_ACTIVITY");
			sendBroadcast(intent2);
		}else{
			// A missing code gives -1. That value, like any code other than 1, 2, 5, 7, 8, 13 and
			// 14, matches no branch and the Intent is ignored.
			int code = intent.getIntExtra("SERVICE_TYPE_CODE", -1);	

			if(code == 1){
				loginUser(intent);
			}
			
			if(code==2){
				registerWithEmail(intent);
			}
			if(code==13){
				sendCrashLog(intent);
			}
			if(code==14){
				reportCrash(intent);
			}

			if(code == 5){
				registerUser(intent);
			}
			
			if(code == 7){
				updateUser(intent);
			}
			if(code == 8)
				incrementPostCredit(intent);
		}
	}

	/**
	 * Sends the post id and this device's id to the server, and raises the local credit count only
	 * when the reply has "success" and a true "credit_paid"; no reply is broadcast.
	 */
	private void incrementPostCredit(Intent intent) {
		try{
		
				application=(SnappApplication)getApplication();
			
				// Defaults to false when the extra is absent; it is passed unchanged to the server
				// call.
				boolean IsIncrementAnyway=intent.getBooleanExtra("INCREMENT_CREDIT_ANYWAY", false);
				String posUid=intent.getStringExtra("POST_UID");
					String deviceId=AppUtils.getDeviceId2(application);
				JSONObject jsonObject=serverApi.changeCredit(posUid,deviceId,IsIncrementAnyway);
				if(jsonObject.has("success")){
					// A reply without "credit_paid" counts as not paid, so the local credit stays
					// unchanged.
					boolean isCreditPaid=jsonObject.has("credit_paid")?jsonObject.getBoolean("credit_paid"):false;
				
					
					if(isCreditPaid){
						application.getUserManager().incrementCredit();
					}
						
					// credit is not paid, nothing to do
				}
				
		
		}catch(Exception ex){
			AppUtils.sendCrashReport(application, ex, null);
			
		}
	}

	/**
	 * Registers or signs in through Facebook and always ends with one "REGISTER_USER_RESPONSE"
	 * broadcast, built in the finally block whether the call succeeded, failed or threw.
	 */
	private void registerUser(Intent intent) {
		Exception ex=null;
		
		UserBase user=null;
		String facebook_id="";
		String facebook_accessToken="";
		boolean isSettingscreeRequested;
		boolean isSuccess=false;
		String notificationId=null;
	try{
		application=(SnappApplication)getApplication();
		// A missing email extra is passed to the server as null rather than as an empty string.
		String email=intent.hasExtra("USER_EMAIL")
				?intent.getStringExtra("USER_EMAIL")
						:null;
		String username=intent.getStringExtra("USER_NAME");
		facebook_id=intent.getStringExtra("USER_FACEBOOK_ID");
		facebook_accessToken=intent.getStringExtra("USER_FACEBOOK_ACCESS_TOKEN");
		
		isSettingscreeRequested= intent.hasExtra("IS_SETTINGS_SCREEN_REQ")?
				intent.getBooleanExtra("IS_SETTINGS_SCREEN_REQ", false):false;
		
		notificationId= intent.getStringExtra("USER_NOTIFICATION_ID");
			// The language name for the current locale, for example "English" for an English
			// locale, goes to the server with the request.
			String userLocal =application.getResources().getConfiguration().locale.getDisplayLanguage();
			JSONObject jsonObject=serverApi.registerFacebook(email, username, facebook_id, facebook_accessToken, notificationId, userLocal);
			// Both flags are saved as soon as "success" is present, before its value is checked,
			// so they are updated even when the sign-up is refused.
			if(jsonObject.has("success")){
					//get is_credit_support
					boolean isCreditSupport=jsonObject.has("is_credit_support")?jsonObject.getBoolean("is_credit_support"):false;
					application.getUserManager().setCreditSupport(isCreditSupport);
					
				//get is ads on
					boolean isAdsOn=jsonObject.has("is_ads_on")?jsonObject.getBoolean("is_ads_on"):false;
					application.getUserManager().setAdsOn(isAdsOn);
					
				// The value is read as a string and parsed, so a non-numeric value throws
				// NumberFormatException and leads to the error reply below.
				if(Integer.parseInt(jsonObject.getString("success"))==1){
							user=parseUser(jsonObject.getJSONObject("user"));
						isSuccess=true;
					
						}
		}
		
		
		
	}catch(Exception innerEx){
	ex=innerEx;
	
	}finally{
		// An exception from any step, including a missing required user field in parseUser, lands
		// here; the reply then carries the exception's message, which can be null.
		if(ex!=null){
			AppUtils.sendCrashReport(application, ex, null);
			String exceptionMessage=ex.getMessage();
			
			Intent intent2 = new Intent();
			intent2.setAction("REGISTER_USER_RESPONSE");
			intent2.setPackage(getPackageName());
			intent2.addCategory(Intent.CATEGORY_DEFAULT);
			// REQUEST_UID is "-1" in every response from this service except the profile update,
			// which echoes the request's own id.
			intent2.putExtra("REQUEST_UID", "-1");
			intent2.putExtra("RETURNED_MESSAGE", exceptionMessage);

			if(isSuccess&&user!=null){
				intent2.putExtra("USER_NAME", user.getUserName());
				intent2.putExtra("USER_EMAIL", user.getEmail());
				intent2.putExtra("USER_PROFILE_IMAGE", user.getProfileImage());
				intent2.putExtra("USER_UID", user.getUniqueId());
				intent2.putExtra("USER_NOTIFICATION_ID", notificationId);
					
				// The reply always sends every notification setting as false and an empty
				// password, whatever the server returned.
				intent2.putExtra("USER_NOTIFY_DOMAINS",false);
				intent2.putExtra("USER_NOTIFY_FOLLOWERS",false);
				intent2.putExtra("USER_NOTIFY_JOIN",false);
				intent2.putExtra("USER_NOTIFY_LIKES",false);
				intent2.putExtra("USER_NOTIFY_POSTS",false);
				intent2.putExtra("USER_PASSWORD","");
				
				
				intent2.putExtra("USER_FACEBOOK_ID", facebook_id);
				intent2.putExtra("USER_FACEBOOK_ACCESS_TOKEN", facebook_accessToken);
				
					
			}

			
			sendBroadcast(intent2);
		
		}else{
			// Without an exception the message is "SUCCESS" only when the server returned success
			// 1 and the user parsed; any other reply gives "FAIL".
			Intent intent2 = new Intent();
			intent2.setAction("REGISTER_USER_RESPONSE");
			intent2.setPackage(getPackageName());
			intent2.addCategory(Intent.CATEGORY_DEFAULT);
			intent2.putExtra("REQUEST_UID", "-1");
			intent2.putExtra("RETURNED_MESSAGE", isSuccess?"SUCCESS":"FAIL");
			
			if(isSuccess&&user!=null){
					intent2.putExtra("USER_NAME", user.getUserName());
					intent2.putExtra("USER_EMAIL", user.getEmail());
					intent2.putExtra("USER_PROFILE_IMAGE", user.getProfileImage());
					intent2.putExtra("USER_UID", user.getUniqueId());
					intent2.putExtra("USER_NOTIFICATION_ID", notificationId);
					
					
					
					intent2.putExtra("USER_NOTIFY_DOMAINS",false);
					intent2.putExtra("USER_NOTIFY_FOLLOWERS",false);
					intent2.putExtra("USER_NOTIFY_JOIN",false);
					intent2.putExtra("USER_NOTIFY_LIKES",false);
					intent2.putExtra("USER_NOTIFY_POSTS",false);
					intent2.putExtra("USER_PASSWORD","");
					
					
					
					intent2.putExtra("USER_FACEBOOK_ID", facebook_id);
					intent2.putExtra("USER_FACEBOOK_ACCESS_TOKEN", facebook_accessToken);
					
						
				}

			
			sendBroadcast(intent2);
	
		}
	
		}
	
	}

	/**
	 * Sends the "CRASH_MESSAGE" text as a problem report (request code 14); a failure is only
	 * reported, not broadcast.
	 */
	private void reportCrash(Intent intent) {
		try{
		application=(SnappApplication)getApplication();
		String message=intent.getStringExtra("CRASH_MESSAGE");
		
		serverApi.sendProblemReport(message);
		}catch(Exception ex){
			AppUtils.sendCrashReport(application, ex,null);
				
		
		}
		
	
	}
		
		/**
		 * Sends the same "CRASH_MESSAGE" extra as a crash log (request code 13) through a
		 * different server call than reportCrash.
		 */
		private void sendCrashLog(Intent intent) {
				try{
				application=(SnappApplication)getApplication();
				String message=intent.getStringExtra("CRASH_MESSAGE");
				
				serverApi.sendCrashReport(message);
				}catch(Exception ex){
					AppUtils.sendCrashReport(application, ex,null);
						
				
				}
				
			
			}

	/**
	 * Registers a new account with name, email and password, optionally with a profile image, and
	 * answers with one "REGISTER_EMAIL_USER_RESPONSE" broadcast from the finally block.
	 */
	private void registerWithEmail(Intent intent){
		Exception ex=null;
		String returned_message="FAIL";
		int errorCode=0;
		boolean isSuccess=false;
		
		UserBase user=null;
		
		String email="";
		String notifictionId="";
		String password="";
		String name="";
		
		try{
			application=(SnappApplication)getApplication();
			email=intent.getStringExtra("USER_EMAIL");
			password=intent.getStringExtra("USER_PASSWORD");
			name=intent.getStringExtra("USER_NAME");
			
			notifictionId=intent.getStringExtra("USER_NOTIFICATION_ID");
			
			boolean isProfileImageChanged=intent.getBooleanExtra("USER_PROFILE_IMAGE_CHANGED", false);
			String base64String=null;
			String imageUri=intent.getStringExtra("USER_PROFILE_IMAGE");
// The image is encoded only when the caller marks it as changed; otherwise base64String stays null
// and no image is sent.
if(isProfileImageChanged){
			
			
				// This inner catch keeps an image failure from stopping the sign-up: a null image
				// extra or a failed encoding is reported, and registration goes on with a null
				// image.
				try{
					//convert image to base 64
					if(!imageUri.equals(""))
						base64String=AppUtils.encodeUriToBase64(application, imageUri);
					else
						base64String=null;
						
					}catch(Exception exp){
						AppUtils.sendCrashReport(application, exp, null);
							}
				
			}//--------------------------------------- end of 'if(isProfileImageChanged)'
			

			String userLocal =application.getResources().getConfiguration().locale.getDisplayLanguage();
			// The password is sent as given, and the same value is echoed back in the reply on
			// success.
			JSONObject jsonObject=serverApi.register(name, email, password, base64String, notifictionId, userLocal);
		
			if(jsonObject.has("success")){
				//get is_credit_support
				boolean isCreditSupport=jsonObject.has("is_credit_support")?jsonObject.getBoolean("is_credit_support"):false;
				application.getUserManager().setCreditSupport(isCreditSupport);
				
			//get is ads on
				boolean isAdsOn=jsonObject.has("is_ads_on")?jsonObject.getBoolean("is_ads_on"):false;
				application.getUserManager().setAdsOn(isAdsOn);
				
				
				// getInt accepts a number or a numeric string, so "1" and 1 both count as success.
				int success=jsonObject.getInt("success");
				if(success==1){
					//parse user
				
					user=parseUser(jsonObject.getJSONObject("user"));
					isSuccess=true;
					returned_message="SUCCESS";
				}
				
			}
			// The error code is read whether or not "success" was present; for example, a reply
			// with "success" 0 and "error_code" 2 gives "FAIL" with ERROR_CODE 2.
			errorCode=jsonObject.has("error_code")
				?jsonObject.getInt("error_code")
						:0;
			
			
			
			
		}catch(Exception innerEx){
			ex=innerEx;
		}
		finally{
			// The exception path always reports ERROR_CODE 0 and uses the exception message as
			// RETURNED_MESSAGE.
			if(ex!=null){
				AppUtils.sendCrashReport(application, ex, null);
				returned_message=ex.getMessage(); 
			
				Intent intent2 = new Intent();
				intent2.setAction("REGISTER_EMAIL_USER_RESPONSE");
				intent2.setPackage(getPackageName());
				intent2.addCategory(Intent.CATEGORY_DEFAULT);
				intent2.putExtra("REQUEST_UID", "-1");
				intent2.putExtra("RETURNED_MESSAGE", returned_message);
				intent2.putExtra("ERROR_CODE", 0  );
				
				// If reading "error_code" throws after the user was parsed, isSuccess is already
				// true, so this reply still carries the user fields next to the exception message.
				if(isSuccess){
					intent2.putExtra("USER_NAME", user.getUserName());
					intent2.putExtra("USER_EMAIL", user.getEmail());
					intent2.putExtra("USER_PROFILE_IMAGE", user.getProfileImage());
				intent2.putExtra("USER_UID", user.getUniqueId());
				intent2.putExtra("USER_NOTIFICATION_ID",notifictionId);

				
				
				intent2.putExtra("USER_NOTIFY_DOMAINS",false);
				intent2.putExtra("USER_NOTIFY_FOLLOWERS",false);
				intent2.putExtra("USER_NOTIFY_JOIN",false);
				intent2.putExtra("USER_NOTIFY_LIKES",false);
				intent2.putExtra("USER_NOTIFY_POSTS",false);
				intent2.putExtra("USER_PASSWORD",password);
				}
				
				

				sendBroadcast(intent2);
			
			}else{
				Intent intent2 = new Intent();
				intent2.setAction("REGISTER_EMAIL_USER_RESPONSE");
				intent2.setPackage(getPackageName());
				intent2.addCategory(Intent.CATEGORY_DEFAULT);
				intent2.putExtra("REQUEST_UID", "-1");
				intent2.putExtra("RETURNED_MESSAGE", returned_message);
				intent2.putExtra("ERROR_CODE", errorCode);
				if(isSuccess){
					intent2.putExtra("USER_NAME", user.getUserName());
					intent2.putExtra("USER_EMAIL", user.getEmail());
					intent2.putExtra("USER_PROFILE_IMAGE", user.getProfileImage());
				intent2.putExtra("USER_UID", user.getUniqueId());
				intent2.putExtra("USER_NOTIFICATION_ID",notifictionId);

				
				
				intent2.putExtra("USER_NOTIFY_DOMAINS",false);
				intent2.putExtra("USER_NOTIFY_FOLLOWERS",false);
				intent2.putExtra("USER_NOTIFY_JOIN",false);
				intent2.putExtra("USER_NOTIFY_LIKES",false);
				intent2.putExtra("USER_NOTIFY_POSTS",false);
				intent2.putExtra("USER_PASSWORD",password);
				}
				
				
				
				
				sendBroadcast(intent2);
		
			}
		
		}
	}

	/**
	 * Logs in with email and password and sends one "LOGIN_USER_RESPONSE" broadcast from the
	 * finally block, carrying the server's error text and code when the server refuses.
	 */
	private void loginUser(Intent intent) {
		Exception ex=null;
		String returned_message="FAIL";
		int errorCode=0;
		boolean isSuccess=false;
		
		UserBase user=null;
		
		String email="";
		String password="";
		String notificationId=null;
		
		try{
			application=(SnappApplication)getApplication();
			email=intent.getStringExtra("USER_EMAIL");
			password=intent.getStringExtra("USER_PASSWORD");
			notificationId=intent.getStringExtra("USER_NOTIFICATION_ID");
			String userLocal =application.getResources().getConfiguration().locale.getDisplayLanguage();
			JSONObject jsonObject=serverApi.login(email,password,notificationId, userLocal);
		
			if(jsonObject.has("success")){
				//get is_credit_support
				boolean isCreditSupport=jsonObject.has("is_credit_support")?jsonObject.getBoolean("is_credit_support"):false;
				application.getUserManager().setCreditSupport(isCreditSupport);
				
			//get is ads on
				boolean isAdsOn=jsonObject.has("is_ads_on")?jsonObject.getBoolean("is_ads_on"):false;
				application.getUserManager().setAdsOn(isAdsOn);
				
				
				// As in registerUser, a non-numeric "success" value throws here and produces the
				// exception reply.
				int success=Integer.parseInt(jsonObject.getString("success"));
				if(success==1){
					//parse user
					
					user=parseUser(jsonObject.getJSONObject("user"));
					isSuccess=true;
					returned_message="SUCCESS";
					errorCode=0;
				}else{
					// A reply with "success" other than 1 keeps the message "FAIL" and error code
					// 0, since the error fields are read only when "success" is absent.
					errorCode=0;
				}
				
				
			}else{
				// Without "success", for example a reply with "error_msg" and "error_code" 3, the
				// broadcast carries that error text and ERROR_CODE 3; a missing "error_msg" leaves
				// "FAIL".
				isSuccess=false;
				//get error message & code
				if(jsonObject.has("error_msg")){
					returned_message=jsonObject.getString("error_msg");
					
				}
				
				errorCode=jsonObject.has("error_code")
						?jsonObject.getInt("error_code")
								:0;
			}
		
			
		}catch(Exception innerEx){
			ex=innerEx;
		}
		finally{
			// Thrown errors are reported and answered with ERROR_CODE 0 and the exception message.
			if(ex!=null){
				AppUtils.sendCrashReport(application, ex, null);
				returned_message=ex.getMessage(); 
			
				Intent intent2 = new Intent();
				intent2.setAction("LOGIN_USER_RESPONSE");
				intent2.setPackage(getPackageName());
				intent2.addCategory(Intent.CATEGORY_DEFAULT);
				intent2.putExtra("REQUEST_UID", "-1");
				intent2.putExtra("RETURNED_MESSAGE", returned_message);
				intent2.putExtra("ERROR_CODE", 0  );
				
				if(isSuccess){
					intent2.putExtra("USER_NAME", user.getUserName());
					intent2.putExtra("USER_EMAIL", user.getEmail());
					intent2.putExtra("USER_PROFILE_IMAGE", user.getProfileImage());
				intent2.putExtra("USER_UID", user.getUniqueId());
				intent2.putExtra("USER_NOTIFICATION_ID",notificationId);

				
				
				intent2.putExtra("USER_NOTIFY_DOMAINS",false);
				intent2.putExtra("USER_NOTIFY_FOLLOWERS",false);
				intent2.putExtra("USER_NOTIFY_JOIN",false);
				intent2.putExtra("USER_NOTIFY_LIKES",false);
				intent2.putExtra("USER_NOTIFY_POSTS",false);
				intent2.putExtra("USER_PASSWORD",password);
				}
				
				

				sendBroadcast(intent2);
			
			}else{
				Intent intent2 = new Intent();
				intent2.setAction("LOGIN_USER_RESPONSE");
				intent2.setPackage(getPackageName());
				intent2.addCategory(Intent.CATEGORY_DEFAULT);
				intent2.putExtra("REQUEST_UID", "-1");
				intent2.putExtra("RETURNED_MESSAGE", returned_message);
				// Here ERROR_CODE is whatever the reply branch above left: 0 on success or on a
				// refused "success", or the server's code when "success" was missing.
				intent2.putExtra("ERROR_CODE", errorCode);
				if(isSuccess){
					intent2.putExtra("USER_NAME", user.getUserName());
					intent2.putExtra("USER_EMAIL", user.getEmail());
					intent2.putExtra("USER_PROFILE_IMAGE", user.getProfileImage());
				intent2.putExtra("USER_UID", user.getUniqueId());
				intent2.putExtra("USER_NOTIFICATION_ID",notificationId);

				
				
				intent2.putExtra("USER_NOTIFY_DOMAINS",false);
				intent2.putExtra("USER_NOTIFY_FOLLOWERS",false);
				intent2.putExtra("USER_NOTIFY_JOIN",false);
				intent2.putExtra("USER_NOTIFY_LIKES",false);
				intent2.putExtra("USER_NOTIFY_POSTS",false);
				intent2.putExtra("USER_PASSWORD",password);
				}
				
				
				
				
				sendBroadcast(intent2);
		
			}
		
		}
		
	}
	/**
	 * Builds a UserBase from the server's "user" object. A missing "created_at", "user_name" or
	 * "unique_id" throws JSONException, which the calling handler turns into its error reply.
	 */
	private UserBase parseUser(JSONObject userJsonObject) throws JSONException{
		UserBase user=new UserBase();
		user.setCreatedAt(userJsonObject.getString("created_at"));
		// A missing email becomes an empty string, so callers never read a null email from a
		// parsed user.
		if(userJsonObject.has("email"))
			user.setEmail(userJsonObject.getString("email"));
		else
			user.setEmail("");
		user.setUserName(userJsonObject.getString("user_name"));
		user.setUniqueId(userJsonObject.getString("unique_id"));
		// A missing image URL leaves the profile image unset on the new user.
		if(userJsonObject.has("profile_image_url")){
			user.setProfileImageUrl(userJsonObject.getString("profile_image_url"));
		}
						
		
		return user;
	}

	/**
	 * Sends profile changes for the user id held by the user manager and answers with
	 * "UPDATE_USER_RESPONSE". This handler does not touch the credit or ads flags.
	 */
	private void updateUser(Intent intent) {
		Exception ex=null;
		String returned_message="FAIL";
		boolean isSuccess=false;
		
		UserBase user=null;
		
		String email="";
		String password="";
		String name="";
		
		try{
			application=(SnappApplication)getApplication();
			email=intent.getStringExtra("USER_EMAIL");
			password=intent.getStringExtra("USER_PASSWORD");
			name=intent.getStringExtra("USER_NAME");
			
			// Both flags default to false and tell the server which of the sent fields were
			// actually changed.
			boolean isPassChanged=intent.getBooleanExtra("PASSWORD_CHANGED", false);
			boolean isEmailChanged=intent.getBooleanExtra("USER_EMAIL_CHANGED", false);
			
			// This extra must be present: a null value fails at the startsWith check and produces
			// the error reply.
			String base64Image=intent.getStringExtra("USER_PROFILE_IMAGE");
			
			// false when the image is a remote URL and is sent as is
			boolean isLocalImage=true;
			// Only a value starting with "http:" or "https:" is treated as a remote URL and sent as
			// is. Any other value is treated as a local URI and encoded.
			if(base64Image.startsWith("http:") || base64Image.startsWith("https:")){
				isLocalImage=false;
				
			}else{
				//convert to base64;
				try{
				//convert image to base 64
				if(!base64Image.equals(""))
					base64Image=AppUtils.encodeUriToBase64(application, base64Image);
				else
					base64Image="";
					
			
				
				}catch(Exception exp){
					// A failed encoding is reported and the update goes on with an empty image
					// string instead of stopping.
					AppUtils.sendCrashReport(application, exp, null);
						
						base64Image="";
				}
				
				
				
				
			}
		
			
			String userLocal =application.getResources().getConfiguration().locale.getDisplayLanguage();
			// The last argument tells the server whether the image is encoded data (true) or a URL
			// passed through unchanged (false).
			JSONObject jsonObject=serverApi.updateUser(name, email, password, base64Image, isPassChanged, isEmailChanged, application.getUserManager().getUid(), userLocal,isLocalImage);
		
			if(jsonObject.has("success")){
				int success=Integer.parseInt(jsonObject.getString("success"));
				if(success==1){
					//parse user
					user=parseUser(jsonObject.getJSONObject("user"));
					isSuccess=true;
					returned_message="SUCCESS";
				}
				
			}
			
			
			
		}catch(Exception innerEx){
			// Unlike the other account handlers, this one reports the exception in the catch
			// block, and the finally block only builds the reply.
			ex=innerEx;
			//SendCrashReport
AppUtils.sendCrashReport(application, ex, null);
			
			
		}
		finally{
			// The reply's message is the exception's message, which may be null.
			if(ex!=null){
				returned_message=ex.getMessage(); 
			
				
				
				
				
				Intent intent2 = new Intent();
				intent2.setAction("UPDATE_USER_RESPONSE");
				intent2.setPackage(getPackageName());
				intent2.addCategory(Intent.CATEGORY_DEFAULT);
				intent2.putExtra("REQUEST_UID", intent.getStringExtra("REQUEST_UID"));
				intent2.putExtra("RETURNED_MESSAGE", returned_message);

				if(isSuccess){
					intent2.putExtra("USER_NAME", user.getUserName());
					intent2.putExtra("USER_EMAIL", user.getEmail());
					intent2.putExtra("USER_PROFILE_IMAGE", user.getProfileImage());
				intent2.putExtra("USER_UID", user.getUniqueId());
				// The cast picks the String overload of putExtra, since a bare null would match
				// several overloads and not compile.
				intent2.putExtra("USER_NOTIFICATION_ID",(String)null);

				
				
				intent2.putExtra("USER_NOTIFY_DOMAINS",false);
				intent2.putExtra("USER_NOTIFY_FOLLOWERS",false);
				intent2.putExtra("USER_NOTIFY_JOIN",false);
				intent2.putExtra("USER_NOTIFY_LIKES",false);
				intent2.putExtra("USER_NOTIFY_POSTS",false);
				intent2.putExtra("USER_PASSWORD",password);
				}
				
				
				sendBroadcast(intent2);
			
			}else{
				
				
				
				
				
				Intent intent2 = new Intent();
				intent2.setAction("UPDATE_USER_RESPONSE");
				intent2.setPackage(getPackageName());
				intent2.addCategory(Intent.CATEGORY_DEFAULT);
				intent2.putExtra("REQUEST_UID", intent.getStringExtra("REQUEST_UID"));
				intent2.putExtra("RETURNED_MESSAGE", returned_message);
				if(isSuccess){
					intent2.putExtra("USER_NAME", user.getUserName());
					intent2.putExtra("USER_EMAIL", user.getEmail());
					intent2.putExtra("USER_PROFILE_IMAGE", user.getProfileImage());
				intent2.putExtra("USER_UID", user.getUniqueId());
				intent2.putExtra("USER_NOTIFICATION_ID",(String) null);

				
				
				intent2.putExtra("USER_NOTIFY_DOMAINS",false);
				intent2.putExtra("USER_NOTIFY_FOLLOWERS",false);
				intent2.putExtra("USER_NOTIFY_JOIN",false);
				intent2.putExtra("USER_NOTIFY_LIKES",false);
				intent2.putExtra("USER_NOTIFY_POSTS",false);
				intent2.putExtra("USER_PASSWORD",password);
				}
				
				
				
				
				sendBroadcast(intent2);
		
			}
		
		}
		
	}
	
	
	
}
