/*
 * Handles the broadcast that reports the outcome of a cropping request sent by
 * PreviewPostPhotoActivity, and writes its results straight into that activity's package-visible
 * fields. A broadcast whose REQUEST_UID is missing or differs from the activity's
 * croppingRequestUid is dropped before any state changes. A non-empty POST_UID becomes the source
 * of imageUrl and the preview is loaded. Otherwise a non-cancelable SubmitDialog shows the
 * cannot-crop message. In both branches the receiver unregisters itself under registrationLock and
 * sets receiverUnregistered, so onDestroy does not unregister it a second time.
 */
package com.BrireLia.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.BrireLia.R;
import com.BrireLia.Dialogs.SubmitDialog;

public class CroppingImageReceiver extends BroadcastReceiver{

final PreviewPostPhotoActivity activity;

public CroppingImageReceiver(PreviewPostPhotoActivity activity){
	super();
	this.activity = activity;
}
	
@Override
public void onReceive(Context context, Intent intent) {
	
	String requestId = intent.getStringExtra("REQUEST_UID");
	if(requestId == null || !requestId.equals(this.activity.croppingRequestUid)){
		return;
	}
	// Cleared first, so a later onSaveInstanceState records no outstanding request and a restore
	// rebuilds the preview from imageUrl instead of re-registering.
	this.activity.serviceStarted = false;
	String errorMessage = intent.getStringExtra("RETURNED_MESSAGE");
	this.activity.postUid =  intent.getStringExtra("POST_UID");
	
	
	if(this.activity.postUid != null && !this.activity.postUid.equals("")){
		
          this.activity.imageUrl = "http://www.photo-store.example/site/Photos/" + this.activity.postUid+".jpg";
          this.activity.loadPreviewImage();
          // The check and the unregister share the lock with registerCroppingReceiver and
          // onDestroy; unregistering a receiver that is already gone throws
          // IllegalArgumentException.
          synchronized (this.activity.registrationLock) {
    			if (!this.activity.receiverUnregistered) {
    			  this.activity.unregisterReceiver(this.activity.croppingReceiver);
    			  this.activity.receiverUnregistered = true;
    			}
    	  }
          
	}	
		
	else{
		synchronized (this.activity.registrationLock) {
			if (!this.activity.receiverUnregistered) {
			  this.activity.unregisterReceiver(this.activity.croppingReceiver);
			  this.activity.receiverUnregistered = true;
			}
		}
		FragmentTransaction ft = this.activity.getSupportFragmentManager().beginTransaction();
		Fragment prev =  this.activity.getSupportFragmentManager().findFragmentByTag("RetakelDialog");
		if(prev != null) {
			ft.remove(prev);
		}
	
		SubmitDialog retakeDialog = SubmitDialog.newConfirmInstance();
		Bundle newbundle = new Bundle();
		newbundle.putString("MESSAGE", this.activity.getResources().getString(R.string.snapp_cannot_crop_image_label));	
		
		newbundle.putBoolean("IS_EXIT_DIALOG", true);			
		retakeDialog.setArguments(newbundle);
		retakeDialog.setCancelable(false);
		retakeDialog.show(ft, "RetakelDialog");		
	}

	
}

}
