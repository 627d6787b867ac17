package com.BrireLia.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.BrireLia.R;
import com.BrireLia.util.AppUtils;

public class EditProfileActivity$UpdateUserReceiver extends BroadcastReceiver
{
  final EditProfileActivity owner;

  public EditProfileActivity$UpdateUserReceiver(EditProfileActivity activity)
  {
    this.owner = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
	  try{
    String requestUid = intent.getStringExtra("REQUEST_UID");
    if (requestUid == null || !requestUid.equals(this.owner.requestUid))
      return;
    this.owner.updating = false;
    if (this.owner.progressDialog.isShowing())
      this.owner.progressDialog.cancel();
    String str = intent.getStringExtra("RETURNED_MESSAGE");
    if (str.equals("SUCCESS"))
    {
      String name = intent.getStringExtra("USER_NAME");
      String email = intent.getStringExtra("USER_EMAIL");
      String profImage = intent.getStringExtra("USER_PROFILE_IMAGE");
      String password = intent.getStringExtra("USER_PASSWORD");
      SnappApplication application = (SnappApplication)this.owner.getApplication();
      application.getUserManager().updateUser(name, email, password, profImage);
      Toast t = Toast.makeText(this.owner, this.owner.getResources().getString(R.string.snapp_update_profile_success_label), Toast.LENGTH_LONG);
      t.show();
      this.owner.finish();
      this.owner.overridePendingTransition(R.anim.grow, R.anim.side_slide_out);
    }
    else
    {
      Toast t = Toast.makeText(this.owner, this.owner.getResources().getString(R.string.snapp_fail_update_profile_label), Toast.LENGTH_LONG);
      t.show();
    }
	  }
	  catch (Exception e1)	  {
			AppUtils.sendCrashReport(owner.app, e1,null);
		}
  }
}
