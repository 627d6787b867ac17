package com.BrireLia.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.BrireLia.util.AppUtils;

public class SnappLoginActivity$RegisterUserReceiver extends BroadcastReceiver
{
	// Get the login activity to enable update of the instance..
	final SnappLoginActivity loginActivity;

	public SnappLoginActivity$RegisterUserReceiver(final SnappLoginActivity loginActivity)
	{
		super();
		this.loginActivity = loginActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{

		try {

			// Cancel progress dialog.
			if(loginActivity.progressDialog.isShowing()) {
				loginActivity.progressDialog.cancel();
			}

			String requestId = null;
			String serviceResponseAction = null;

			requestId = intent.getStringExtra("REQUEST_UID");
			serviceResponseAction = intent.getStringExtra("RETURNED_MESSAGE");

			// Check success status
			if(serviceResponseAction.equals("SUCCESS") ) {

				String name = intent.getStringExtra("USER_NAME");
				String email = intent.getStringExtra("USER_EMAIL");
				String uid = intent.getStringExtra("USER_UID");
				String imageUrl = intent.getStringExtra("USER_PROFILE_IMAGE");
				String notificationId = intent.getStringExtra("USER_NOTIFICATION_ID");
				String password = intent.getStringExtra("USER_PASSWORD");
				String facebookId = intent.getStringExtra("USER_FACEBOOK_ID");
				String facebookAccessToken = intent.getStringExtra("USER_FACEBOOK_ACCESS_TOKEN");
				boolean notifyLikes = false;
				boolean notifyPosts = false;
				boolean notifyDomains = false;
				boolean notifyFollowers = false;
				boolean notifyJoin = false;

				((SnappApplication) loginActivity.getApplication()).getUserManager().saveUser(name, 
																													email, 
																													uid, 
																													imageUrl, 
																													facebookId,
																													facebookAccessToken, 
																													true, 
																													notificationId, 
																													notifyLikes, 
																													notifyDomains, 
																													notifyFollowers, 
																													notifyJoin, 
																													notifyPosts, 
																													password);

				// Start User Activity..
				Intent useractivity = new Intent(loginActivity, UserActivity.class);
				useractivity.putExtra("USER_ID", loginActivity.app.getUserManager().getUid());
				useractivity.putExtra("USER_NAME", loginActivity.app.getUserManager().getName());
				useractivity.putExtra("IS_AFTER_LOGIN", true); 
				useractivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				loginActivity.startActivity(useractivity);
				loginActivity.finish();
			}

		} catch (Exception e) 
		{

			AppUtils.sendCrashReport(loginActivity.app, e, null);
		}

	}

}
