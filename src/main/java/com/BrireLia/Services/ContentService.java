/*
 * Runs the app's content requests one intent at a time on the IntentService worker thread.
 * onHandleIntent first checks connectivity, then uses the integer extra SERVICE_TYPE_CODE to pick
 * one handler. Each handler reads its parameters from intent extras, calls SnappContentApi, parses
 * the JSON reply, and stores the results through the application's data service or user manager.
 * Most handlers build their reply broadcast in a finally block, so a reply also goes out after
 * most failures, carrying fallback values or the exception message. The shared parsePosts turns a
 * JSON posts array into PostData objects and returns the smallest ordinal, which callers send back
 * as LASTEST_ORDINAL.
 */
package com.BrireLia.Services;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;

import com.BrireLia.R;
import com.BrireLia.Activities.SnappApplication;
import com.BrireLia.BusinessLogic.ExploreCategory;
import com.BrireLia.BusinessLogic.PostData;
import com.BrireLia.api.SnappContentApi;
import com.BrireLia.util.AppUtils;
import com.BrireLia.util.NetworkChecker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentService extends IntentService {
	
	 /**
	  * IntentService uses the name given to its constructor to name its worker thread; both
	  * constructors only pass it on.
	  */
	 public ContentService() {
		    super("ContentService");
		 }

	 public ContentService(String name) {
			super(name);
	 }
	 
	 /**
	  * Reassigned at the start of every onHandleIntent, so the handlers, which all run after that
	  * call, can rely on it being set.
	  */
	 SnappApplication application;
	 
	 private NetworkChecker connectivityChecker;

	/**
	 * One API client for each service instance, shared by every handler.
	 */
	private SnappContentApi contentApi = new SnappContentApi();
	 
	 @Override
	 public int onStartCommand(Intent intent, int flags, int startId) {
		    super.onStartCommand(intent, flags, startId);
		    // Asks Android to restart the service and deliver this intent again if the process
		    // dies before onHandleIntent returns, so an interrupted request is retried and not
		    // lost.
		    return START_REDELIVER_INTENT;
	 }

	 @Override
	 protected void onHandleIntent(Intent workIntent) {
		application = (SnappApplication)getApplication();
		
	    connectivityChecker = new NetworkChecker(getApplicationContext());
		// When offline, only this broadcast is sent and no handler runs, so none of the
		// request-specific response broadcasts goes out.
		if (connectivityChecker.isNetworkAvailable() == false) {
			Intent broadcastIntent = new Intent();
			broadcastIntent.setAction("NO_INTERNET_CONNECTION_ACTIVITY");
			broadcastIntent.setPackage(getPackageName());
			
			sendBroadcast(broadcastIntent);
		} else {
		    // A missing extra yields -1, which matches no branch, so the intent is ignored. A
		    // single code can match at most one of the checks below, so at most one handler runs.
		    int serviceTypeCode = workIntent.getIntExtra("SERVICE_TYPE_CODE", -1);
		    
		    if (serviceTypeCode == 8) {
		    	this.handleGetExplorePosts(workIntent);
		    }

		    if (serviceTypeCode == 6) {
		    	this.handleGetPosts(workIntent);
		    }

		    if (serviceTypeCode == 16) {
				this.handleGetUserInfo(workIntent);
		    }
		
		    if (serviceTypeCode == 21) {
		    	// Code 21 clears the stored posts and sends no broadcast at all.
		    	application.getDataService().clearPosts();
		    }

		    if (serviceTypeCode == 28) {
				this.handleCropImage(workIntent);
		    }
		    
		    if (serviceTypeCode == 23) {
		    	this.handleGetDomainInfo(workIntent);
		    }
		   
		    if (serviceTypeCode == 30) {
		    	this.handleBuyProduct(workIntent);
		    }
		    

		}
				
	 }

	private void handleBuyProduct(Intent workIntent) {
		// These defaults reach the reply when a failure happens before they are replaced;
		// getStringExtra returns null for an absent extra, so REQUEST_UID can also be null.
		String requestUid = "-1";
		String returnedMessage = "FAIL";
		
		try {
			requestUid = workIntent.getStringExtra("REQUEST_UID");
			String productUid = workIntent.getStringExtra("PRODUCT_NAME");
			String uniqueId = AppUtils.getDeviceId2(application);
			
			JSONObject productJsoObject = contentApi.buyProduct(productUid, uniqueId);
			
			// When the reply has no device_result, credits are set to 100.
			int deviceResult = 100;
			
			if (productJsoObject.has("device_result")) {
				deviceResult = productJsoObject.getInt("device_result"); 
			}
			
			application.getUserManager().setCredits(deviceResult);
			
			returnedMessage = "SUCCESS";
		} catch (JSONException e) {
			AppUtils.sendCrashReport(application, e, null);
			// The reply carries either "SUCCESS" or the exception text, which may be null, so
			// receivers must treat anything other than "SUCCESS" as a failure.
			returnedMessage = e.getMessage();
		} catch (Exception e) {
			AppUtils.sendCrashReport(application, e, null);
			returnedMessage = e.getMessage();
		} finally {
			Intent broadcastIntent = new Intent();
			broadcastIntent.setAction("BUY_PRODUCT_RESPONSE");
			broadcastIntent.setPackage(getPackageName());
			broadcastIntent.addCategory(Intent.CATEGORY_DEFAULT);
			broadcastIntent.putExtra("REQUEST_UID", requestUid);
			broadcastIntent.putExtra("RETURNED_MESSAGE", returnedMessage);
		

			sendBroadcast(broadcastIntent);
		}
	}

	private void handleGetExplorePosts(Intent workIntent) {
		int lastestOrdinal = -1;
		int numberOfNewItems = 0;
		String requestUid = "-1";
		String returnedMessage = "FAIL";
		// Replaced by the extra read below. When that extra is absent the value becomes null, the
		// switch throws, the handler reports the crash, and the finally block sends nothing
		// because exploreType is null.
		ExploreCategory exploreType = ExploreCategory.DOMAINS;
		
	  try {
		requestUid = workIntent.getStringExtra("REQUEST_UID");
	    int requestedOrdinal = workIntent.getIntExtra("LASTEST_ORDINAL", -1);
		boolean clearTableFirst = workIntent.getBooleanExtra("CLEAR_TABLE_FIRST", false);
		String searchString = workIntent.getStringExtra("SEARCH_STRING");
		
		exploreType = (ExploreCategory)workIntent.getSerializableExtra("com.Snapp.Services.ExploreType");
		
		String uniqueId = application.getUserManager().getUid();
		
		JSONObject postJsoObject = null;
		boolean newItemsAdded = false;
		
		if (clearTableFirst == true) {
			// Clearing happens before the fetch, so a failed fetch leaves this category empty.
			application.getDataService().clearCategory(exploreType);
		}
		
		switch (exploreType) {
		// DOMAINS fetches nothing, so postJsoObject stays null, the result is FAIL, and the
		// finally block sends no broadcast for it.
		case DOMAINS:
			
			break;
		case SNAPPS:
			postJsoObject = contentApi.getExploreSnapps(requestedOrdinal, searchString, uniqueId);
			
			if (postJsoObject != null) {
				ArrayList<PostData> posts = new ArrayList<PostData>();
				int[] returnValues = this.parsePosts(posts,  postJsoObject.getJSONArray("posts"), null);
				lastestOrdinal = returnValues[0];
				// numberOfNewItems counts every parsed post, even when saveExplorePosts reports
				// that nothing new was added.
				newItemsAdded = application.getDataService().saveExplorePosts(posts);
				numberOfNewItems = posts.size();
			}
			
			break;
		}
		
		
		
		
		
		// "SUCCESS" needs both a server reply and a true result from saveExplorePosts. A reply
		// whose posts add nothing new keeps the initial "FAIL".
		if (postJsoObject != null) {
			if (newItemsAdded) {
				returnedMessage = "SUCCESS";
			}
		} else {
			returnedMessage = "FAIL";
		}
			
		} catch (JSONException e) {
			AppUtils.sendCrashReport(application, e, null);
			returnedMessage = e.getMessage();
		} catch (Exception e) {
			AppUtils.sendCrashReport(application, e, null);
			returnedMessage = e.getMessage();
		} finally {
		
			Intent broadcastIntent = new Intent();
			
			if (exploreType != null) {
				switch (exploreType) {
				case DOMAINS:
					
					break;
				case SNAPPS:
					// Explore replies share this action with handleGetPosts, so in the broadcast
					// only REQUEST_UID tells the two apart.
					broadcastIntent.setAction("GET_POSTS_RESPONSE");
					
					this.sendPostsResponse(broadcastIntent, lastestOrdinal, requestUid, returnedMessage, numberOfNewItems);
					break;
				}
			}
		
		
		}
	}

	private void handleGetDomainInfo(Intent workIntent) {
		int lastestOrdinal = -1;
		ArrayList<PostData> posts = new ArrayList<PostData>();
		
		// These placeholders are sent when the server returns nothing, or when a failure happens
		// before the user fields are read.
		String userName = "Please retry";
		String userEmail = "Please retry";
		int numberOfPosts = 0;
		String userProfileImageUrl = "Please retry";
		String userUid = "Empty";

	  try {
		boolean clearTableFirst = workIntent.getBooleanExtra("CLEAR_TABLE_FIRST", false);
		
		String requestedUserUid = workIntent.getStringExtra("USER_UID");
		
		if (clearTableFirst == true) {
			// Deletion happens before the fetch, so a failed fetch leaves this user with no stored
			// posts.
			application.getDataService().deleteUserPosts(requestedUserUid);
		}
		
		String uniqueId = AppUtils.getDeviceId2(application);
		
		// The app_id string resource is passed to the API as the version argument.
		String version = this.getResources().getString(R.string.app_id); 
		
		
		JSONObject postJsoObject = contentApi.getUserViewInfo(
				requestedUserUid, application.getUserManager().getUid(), uniqueId, version);
		
		if (postJsoObject != null ) {
			Log.d("Posts JSON: ", postJsoObject.toString());
			
			JSONArray postsJsoArray = postJsoObject.getJSONArray("posts");
			
			JSONArray userInfoJsoArray = postJsoObject.getJSONArray("user_info"); 
			
			// Only the first user_info entry is read. An empty array throws JSONException, which
			// is caught, and the reply keeps the placeholders. If a later field is missing, the
			// reply mixes values already read with placeholders.
			JSONObject userInfoObject = userInfoJsoArray.getJSONObject(0);
			
			userName = userInfoObject.getString("user_name");
			userEmail = userInfoObject.getString("email");
			userUid = userInfoObject.getString("unique_id");
			userProfileImageUrl = userInfoObject.getString("profile_image_url");
			numberOfPosts = userInfoObject.getInt("posts_count");
			
			// parsePosts catches its own JSON errors, so a malformed post does not undo the user
			// fields; only the posts before it are saved.
			int[] returnValues = this.parsePosts(posts,  postsJsoArray, null);
			lastestOrdinal = returnValues[0];
			
			application.getDataService().saveUserPosts(posts);
		} else {
			userName = "Please retry";
			userEmail = "Please retry";
			userProfileImageUrl = "Please retry";
			numberOfPosts = 0;
		}
		
			
		} catch (JSONException e) {
			// This reply has no REQUEST_UID or RETURNED_MESSAGE, so a failure shows only through
			// the placeholder values.
			AppUtils.sendCrashReport(application, e, null);
		} catch (Exception e) {
			AppUtils.sendCrashReport(application, e, null);
		} finally {
		
			Intent broadcastIntent = new Intent();
			broadcastIntent.setAction("GET_DOMAIN_INFO_RESPONSE");
			broadcastIntent.setPackage(getPackageName());
			broadcastIntent.addCategory(Intent.CATEGORY_DEFAULT);
			
			broadcastIntent.putExtra("USER_NAME", userName);
			broadcastIntent.putExtra("USER_EMAIL", userEmail);
			broadcastIntent.putExtra("USER_NUMBER_OF_POSTS", numberOfPosts);
			broadcastIntent.putExtra("USER_PROFILE_IMAGE", userProfileImageUrl);
			broadcastIntent.putExtra("USER_UID", userUid);
			
			// These counts and the follow flag are fixed values; nothing in this handler reads
			// them from the server.
			broadcastIntent.putExtra("NUMBER_OF_DOMAINS", 0);
			broadcastIntent.putExtra("NUMBER_OF_FOLLOWERS", 0);
			broadcastIntent.putExtra("NUMBER_OF_FOLLOWINGS", 0);
			broadcastIntent.putExtra("IS_FOLLOWED", false);
			
			broadcastIntent.putExtra("LASTEST_ORDINAL", lastestOrdinal);
			broadcastIntent.putExtra("NUMBER_OF_NEW_ITEMS", posts.size());
			// Always true, even when posts is empty.
			broadcastIntent.putExtra("NEW_ITEMS_ADDED", true);


			sendBroadcast(broadcastIntent);
		
		
		}
	}

	private void handleCropImage(Intent workIntent) {
		String returnedMessage = "FAIL";
		String requestUid = "-1";
		ArrayList<String> recentTags = new ArrayList<String>();
		ArrayList<String> popularTags = new ArrayList<String>();
		String postUid = "";
		
	  try {
		requestUid = workIntent.getStringExtra("REQUEST_UID");
		String postPhotosJsoObjectStr = workIntent.getStringExtra("POST_PHOTOS_URL_OBJECT");
		Rect croppingRect = workIntent.getParcelableExtra("CROPPING_RECT"); 
		// Defaults to true when the extra is absent.
		boolean isWholeImage = workIntent.getBooleanExtra("IS_WHOLE_IMAGE", true); 
		
		JSONObject postJsoObject = contentApi.cropImage(postPhotosJsoObjectStr, croppingRect, application.getUserManager().getUid(), isWholeImage);
			
		// Success requires image_uid. Both tag arrays are then required: a missing one throws, and
		// the reply carries the exception message together with whatever tags were gathered before
		// the failure.
		if (postJsoObject != null && postJsoObject.has("image_uid")) {
			postUid = (String)postJsoObject.get("image_uid");
			JSONArray recentTagsJsoArray = postJsoObject.getJSONArray("recent_tags");
			JSONArray popularTagsJsoArray = postJsoObject.getJSONArray("popular_tags");
			
			// Each tag entry gives only its header string; the tag order from the server is kept.
			for (int i = 0; i < recentTagsJsoArray.length(); i++) {
				JSONObject tagJsoObject = recentTagsJsoArray.getJSONObject(i);
				
				String header = tagJsoObject.getString("header");
				
				recentTags.add(header);
			}
			
			for (int i = 0; i < popularTagsJsoArray.length(); i++) {
				JSONObject tagJsoObject = popularTagsJsoArray.getJSONObject(i);

				String header = tagJsoObject.getString("header");
				
				popularTags.add(header);
			}
			returnedMessage = "SUCCESS";
			
		} else {
			postUid = "";
			
			returnedMessage = "FAIL";
		}

		} catch (Exception e) {
			AppUtils.sendCrashReport(application, e, null);
			returnedMessage = e.getMessage();
			
		} finally {
			Intent broadcastIntent = new Intent();
			broadcastIntent.setAction("CROPPING_IMAGE_RESPONSE");
			broadcastIntent.setPackage(getPackageName());
			broadcastIntent.addCategory(Intent.CATEGORY_DEFAULT);
			broadcastIntent.putExtra("REQUEST_UID", requestUid);
			broadcastIntent.putExtra("RETURNED_MESSAGE", returnedMessage);
			broadcastIntent.putExtra("POST_UID", postUid);
			broadcastIntent.putExtra("RECENT_TAGS", recentTags);
			broadcastIntent.putExtra("POPULAR_TAGS", popularTags);


			sendBroadcast(broadcastIntent);
		
		
		}
	}

	private void handleGetUserInfo(Intent workIntent) {
		int lastestOrdinal = -1;
		ArrayList<PostData> posts = new ArrayList<PostData>();
		
		String userName = "Please retry";
		String userEmail = "Please retry";
		int numberOfPosts = 0;
		String userProfileImageUrl = "Please retry";
		String userUid = "Empty";
		String requestedUserUid = "Empty";
		boolean mustUpdate = false;

	  try {
		boolean clearTableFirst = workIntent.getBooleanExtra("CLEAR_TABLE_FIRST", false);
		requestedUserUid = workIntent.getStringExtra("USER_UID");
		
		if (clearTableFirst == true) {
			application.getDataService().deleteUserPosts(requestedUserUid);
		}
		
		String uniqueId = AppUtils.getDeviceId2(application);
		
		String version = this.getResources().getString(R.string.app_id); 
		
		
		JSONObject postJsoObject = contentApi.getUserViewInfo(
				requestedUserUid, application.getUserManager().getUid(), uniqueId, version);
		
		if (postJsoObject != null ) {
			Log.d("Posts JSON: ", postJsoObject.toString());
			
			int deviceResult = 100;
			
			if (postJsoObject.has("device_result")) {
				deviceResult = postJsoObject.getInt("device_result"); 
			}
			
			// Credits, credit support and the ads flag are stored before the "XXX" check below, so
			// they are applied even when there is no login id.
			application.getUserManager().setCredits(deviceResult);
			
			boolean isCreditSupport = false;
			
			if (postJsoObject.has("is_credit_support")) {
				isCreditSupport = postJsoObject.getBoolean("is_credit_support"); 
			}
			
			application.getUserManager().setCreditSupport(isCreditSupport);
			
			boolean isAdsOn = false;
			
			if (postJsoObject.has("is_ads_on")) {
				isAdsOn = postJsoObject.getBoolean("is_ads_on"); 
			}
			
			application.getUserManager().setAdsOn(isAdsOn);
			
			if (postJsoObject.has("must_update")) {
				mustUpdate = postJsoObject.getBoolean("must_update"); 
			} else {
				mustUpdate = false;
			}
			
			// "XXX" stands for a missing login id
			if (!requestedUserUid.equals("XXX")) {
			
				JSONArray postsJsoArray = postJsoObject.getJSONArray("posts");
				
				JSONArray userInfoJsoArray = postJsoObject.getJSONArray("user_info"); 
				
				// An empty user_info resets the stored user to blank fields with the id "XXX", and
				// the reply gets empty strings. The posts array is then not parsed.
				if (userInfoJsoArray.length() == 0) {
				
					((SnappApplication)this.getApplication()).getUserManager().saveUser(
							 "", "", "XXX", 
		        			"", "", "", false, "", false, false, false, false, false, "");
					userName = "";
					userEmail = "";
					userProfileImageUrl = "";
					numberOfPosts = 0;
					userUid = "";
					
				} else {
					JSONObject userInfoObject = userInfoJsoArray.getJSONObject(0);
					
					userName = userInfoObject.getString("user_name");
					userEmail = userInfoObject.getString("email");
					userUid = userInfoObject.getString("unique_id");
					userProfileImageUrl = userInfoObject.getString("profile_image_url");
					numberOfPosts = userInfoObject.getInt("posts_count");
					
					int[] returnValues = this.parsePosts(posts, postsJsoArray, null);
					lastestOrdinal = returnValues[0];
					
					application.getDataService().saveUserPosts(posts);
				}
				
			}
		} else {
			userName = "Please retry";
			userEmail = "Please retry";
			userProfileImageUrl = "Please retry";
			numberOfPosts = 0;
		}
		
			
		} catch (JSONException e) {
			AppUtils.sendCrashReport(application, e, null);
		} catch (Exception e) {
			AppUtils.sendCrashReport(application, e, null);
		} finally {
		
			Intent broadcastIntent = new Intent();
			broadcastIntent.setAction("GET_USER_INFO_RESPONSE");
			broadcastIntent.setPackage(getPackageName());
			broadcastIntent.addCategory(Intent.CATEGORY_DEFAULT);
			
			// USER_UID must be present. A null requestedUserUid fails inside the try and fails again
			// here, so no reply is sent.
			if (!requestedUserUid.equals("XXX")) {
				broadcastIntent.putExtra("NO_LOGIN_ID", false);
				
				broadcastIntent.putExtra("USER_NAME", userName);
				broadcastIntent.putExtra("USER_EMAIL", userEmail);
				broadcastIntent.putExtra("USER_NUMBER_OF_POSTS", numberOfPosts);
				broadcastIntent.putExtra("USER_PROFILE_IMAGE", userProfileImageUrl);
				broadcastIntent.putExtra("USER_UID", userUid);
				
				broadcastIntent.putExtra("LASTEST_ORDINAL", lastestOrdinal);
				broadcastIntent.putExtra("NUMBER_OF_NEW_ITEMS", posts.size());
				broadcastIntent.putExtra("NEW_ITEMS_ADDED", true);
			} else {
				broadcastIntent.putExtra("NO_LOGIN_ID", true);
			}
			
			// MUST_UPDATE is sent in both branches, so the no-login reply can still ask for an
			// update.
			broadcastIntent.putExtra("MUST_UPDATE", mustUpdate);
			
			sendBroadcast(broadcastIntent);
		
		
		}
	}

	private void handleGetPosts(Intent workIntent) {
		String returnedMessage = "FAIL";
		int lastestOrdinal = -1;
		ArrayList<PostData> posts = new ArrayList<PostData>();
		String requestUid = "-1";

	  try {
		requestUid = workIntent.getStringExtra("REQUEST_UID");
		int requestedOrdinal = workIntent.getIntExtra("LASTEST_ORDINAL", -1);
		boolean clearTableFirst = workIntent.getBooleanExtra("CLEAR_TABLE_FIRST", false);
		String userUid = workIntent.getStringExtra("USER_UID");
		
		// Here the user manager's uid is passed to the API, while handleBuyProduct passes the
		// device id.
		String uniqueId = application.getUserManager().getUid();
		
		JSONObject postJsoObject = null;
		boolean newItemsAdded = false;
		
		if (clearTableFirst == true) {
			// As in the other handlers, deletion comes before the fetch.
			application.getDataService().deleteUserPosts(userUid);
		}

		postJsoObject = contentApi.getUserPosts(requestedOrdinal, userUid, uniqueId);
		
		if (postJsoObject != null) {
			JSONArray postsJsoArray = postJsoObject.getJSONArray("posts");
			
			int[] returnValues = this.parsePosts(posts, postsJsoArray, null);
			lastestOrdinal = returnValues[0];
			
			newItemsAdded = application.getDataService().saveUserPosts(posts);
			// A reply whose posts are all already stored leaves "FAIL", even though the request
			// itself worked.
			if (newItemsAdded) {
				returnedMessage = "SUCCESS";
			}
			 
		} else {
			returnedMessage = "FAIL";
		}
			
		} catch (JSONException e) {
			AppUtils.sendCrashReport(application, e, null);
			returnedMessage = e.getMessage();
		} catch (Exception e) {
			AppUtils.sendCrashReport(application, e, null);
			returnedMessage = e.getMessage();
		} finally {
		
			Intent broadcastIntent = new Intent();
			
			broadcastIntent.setAction("GET_POSTS_RESPONSE");
			
			// posts.size() is the number of parsed posts, which is sent even when saveUserPosts
			// returned false.
			this.sendPostsResponse(broadcastIntent, lastestOrdinal, requestUid, returnedMessage, posts.size());
		}
	}

	/**
	 * With no domain id or header given, those come from the posts unless overrideDomainId is set.
	 */
	private int[] parsePosts(ArrayList<PostData> posts, JSONArray postsJsoArray, String overrideDomainId) {
		// Passing null for domainId and domainHeader lets each post supply its own values.
		return this.parsePosts(posts, postsJsoArray, overrideDomainId, null, null);
		
		}
	
	private int[] parsePosts(ArrayList<PostData> posts, JSONArray postsJsoArray, String overrideDomainId, String domainId,
			String domainHeader) {
		int lastestOrdinal = -1;
		String postDomainId = domainId;
		String postDomainHeader = domainHeader;
		
		try {
			// A JSONException stops the loop. Posts added before the bad entry stay in the list,
			// and the returned ordinal covers only those posts.
			for (int i = 0; i < postsJsoArray.length(); i++) {
			JSONObject postJsoObject = postsJsoArray.getJSONObject(i);
			
			// These fields are required; getString throws when a key is missing, which ends the
			// parse at this post.
			String header = postJsoObject.getString("header");
			String createdAt = postJsoObject.getString("created_at");
			String photoUrl = postJsoObject.getString("photo_url");
			String uniqueId = postJsoObject.getString("unique_id");
			
			// Each post resolves its own domain values; a non-null domainId or domainHeader
			// argument takes precedence over the post's domain_id or domain_header.
			postDomainId = domainId;
			postDomainHeader = domainHeader;
			if (postJsoObject.has("domain_id") && (postDomainId == null)) {
				postDomainId = postJsoObject.getString("domain_id");
			}
			
			if (postJsoObject.has("domain_header") && (postDomainHeader == null))
				postDomainHeader = postJsoObject.getString("domain_header");
			
			// A post with no domain data from any source gets empty strings, so PostData never
			// receives null domain values.
			if (postDomainId == null)
				postDomainId = "";
			
			if (postDomainHeader == null)
				postDomainHeader = "";
			
			// A non-null overrideDomainId overrides every other source of the domain id, including
			// the domainId argument.
			if (overrideDomainId != null) {
				postDomainId = overrideDomainId;
			}
			
			int ordinal = postJsoObject.getInt("ordinal");
			
			String website = postJsoObject.getString("website");
			
			int imageWidth = postJsoObject.getInt("image_width");

			int imageHeight = postJsoObject.getInt("image_height");
			
			String userName = postJsoObject.getString("user_name");
			String userProfileImageUrl = postJsoObject.getString("profile_image_url");
			String userUid = postJsoObject.getString("user_uid");
			
			PostData currentPost = new PostData();
			currentPost.getAuthor().setProfileImageUrl(userProfileImageUrl);
			currentPost.getAuthor().setUserName(userName);
			currentPost.getAuthor().setUniqueId(userUid);
			
			currentPost.setCreatedAt(createdAt);
			currentPost.setHeader(header);
			currentPost.setUniqueId(uniqueId);
			currentPost.setPhotoUrl(photoUrl);
			currentPost.setOrdinal(ordinal);
			currentPost.setDomainId(postDomainId);
			currentPost.setDomainHeader(postDomainHeader);
			currentPost.setWebSite(website);
			currentPost.setImageWidth(imageWidth);
			currentPost.setImageHeight(imageHeight);
			currentPost.setFromServer(true);
			
			// keep the smallest ordinal seen so far
			if (lastestOrdinal > ordinal || lastestOrdinal == -1) {
				lastestOrdinal = ordinal;
			}
			
			posts.add(currentPost);
		}
			
		} catch (JSONException e) {
			AppUtils.sendCrashReport(application, e, null);
		}

		
		// A one-element array; index 0 is the smallest ordinal found.
		return (new int[] {lastestOrdinal});
	}

	private void sendPostsResponse(Intent broadcastIntent, int lastestOrdinal, String requestUid, 
			String returnedMessage, int numberOfNewItems) {
		
		broadcastIntent.addCategory(Intent.CATEGORY_DEFAULT);
		broadcastIntent.putExtra("REQUEST_UID", requestUid);
		broadcastIntent.putExtra("RETURNED_MESSAGE", returnedMessage);
		broadcastIntent.putExtra("LASTEST_ORDINAL", lastestOrdinal);
		broadcastIntent.putExtra("NUMBER_OF_NEW_ITEMS", numberOfNewItems);
		// Derived from the count alone: 0 gives false and 3 gives true, whatever the data service
		// reported.
		broadcastIntent.putExtra("NEW_ITEMS_ADDED", numberOfNewItems > 0 ? true : false);
		// Limits delivery to receivers inside this app's package.
		broadcastIntent.setPackage(getPackageName());

		sendBroadcast(broadcastIntent);
	}

}
