/*
 * Previews a photo, either as given or after a server-side crop, and lets the user publish, share
 * or leave. On a fresh launch, onCreate reads the launching intent: with the whole-image flag set,
 * PHOTO_URL becomes imageUrl and is shown at once in a WebView page; otherwise startCropping
 * registers a CroppingImageReceiver, loads an ad and asks ContentService to crop under a fresh
 * UUID, and the receiver later fills postUid and imageUrl and calls loadPreviewImage. The fields
 * serviceStarted, croppingRequestUid, registrationLock and receiverUnregistered are shared with
 * that receiver and saved across recreation, so an outstanding request is picked up again.
 * Outcomes return to the caller through setResult codes.
 */
package com.BrireLia.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.BrireLia.R;
import com.BrireLia.BusinessLogic.NewPostData;
import com.BrireLia.Dialogs.ActionDialog;
import com.BrireLia.Dialogs.ClickDismissDialog;
import com.BrireLia.Dialogs.EditImageDialog;
import com.BrireLia.Services.ContentService;
import com.BrireLia.WakeLockManager;
import com.BrireLia.listeners.ShareListener;
import com.BrireLia.listeners.TaskListener;
import com.BrireLia.util.AppUtils;
import com.BrireLia.util.ImageUtils;
import com.actionbarsherlock.app.ActionBar.LayoutParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType;
import it.sephiroth.android.library.imagezoom.MyImageViewTouch;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class PreviewPostPhotoActivity extends UploadImageSupportSlidingActivity
		implements DialogInterface.OnClickListener, android.view.View.OnClickListener,
		TaskListener, ShareListener {

	private ImageButton postButton = null;
	private ImageButton reportButton = null;
	private ImageButton retryButton = null;
	private ImageButton publishButton = null;
	private TextView actionBarTitle = null;
	private TextView statusText = null;
	private Button exitButton = null;
	private Button shareButton = null;
	private WebView webView = null;
	private MyImageViewTouch imageView = null;
	/**
	 * Created on the first successful request-99 result; while it is the identity, null is passed
	 * instead, letting the image view choose its own fit.
	 */
	private Matrix imageMatrix = null;	
	private String cameraImagePath = null;
	private Rect croppingRect = null;
	/**
	 * On a fresh launch this stays false unless IS_WHOLE_IMAGE is present, which sends onCreate
	 * down the cropping path; the onCreate restore branch defaults it to true instead.
	 */
	private boolean isWholeImage;
	private String photoUrl = "";
	private boolean isSite;
	private String domainId;
	CroppingImageReceiver croppingReceiver;
	String previewImageUri = null;
	Bitmap previewBitmap = null;
	String siteUrl = null;
	SnappApplication snappApp;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	ClickDismissDialog downloadDialog;
	RelativeLayout progressLayout;
	Object registrationLock = new Object();
	/**
	 * Starts true so that nothing tries to unregister before registerCroppingReceiver has
	 * registered a receiver; after construction every read and write of it happens under
	 * registrationLock.
	 */
	boolean receiverUnregistered = true;
	/**
	 * True from sendCroppingRequest until a matching response arrives; it is saved so a recreated
	 * activity re-registers for the response instead of showing imageUrl.
	 */
	boolean serviceStarted;
	/**
	 * UUID string of the latest cropping request; the receiver ignores broadcasts carrying any
	 * other REQUEST_UID.
	 */
	String croppingRequestUid;
	InterstitialAd interstitialAd;
	public String postUid = null;
	public String imageUrl;
	protected boolean pageLoaded = false;
	boolean isPaid = false;
	/**
	 * 1 when ads are off; 0 whenever setupAd builds an interstitial or a restore resets it.
	 */
	protected int adStatus;
	boolean skipShare;
	private AdView adView;
	
	
	/**
	 * Frees the banner ad, releases the wake lock, then unregisters the cropping receiver if a
	 * request was still outstanding, so no registered receiver outlives the activity.
	 */
	@Override
	public void onDestroy()
	{
	    if (adView != null) {
	      adView.destroy();
	    }
	    super.onDestroy();
	    WakeLockManager.release();
	    synchronized (registrationLock) {
	    	
	    
		    if (!receiverUnregistered) {
		      unregisterReceiver(croppingReceiver);
		      receiverUnregistered = true;
		    }
	    }
	}	
	@Override
	public void onResume()
	{
	    super.onResume();
	    if (adView != null) {
	      adView.resume();
	    }
	}
	
	@Override
	public void onCreate(Bundle savedBundle) {
		
		// The theme is applied before super.onCreate so it is in place when the layout is
		// inflated.
		this.setTheme(AppConstants.DARK_THEME_ID);
		super.onCreate(savedBundle);
		
		this.setContentView(R.layout.activity_image_preview);
		this.snappApp = (SnappApplication) this.getApplication();
		
		this.findOverlay();
		
		this.setupActionBar();

		
		exitButton = (Button)findViewById(R.id.exitButton);
		exitButton.setOnClickListener(this);
		
		shareButton = (Button)findViewById(R.id.shareButton);
		shareButton.setOnClickListener(new ShareDialogClickListener(this));
		
        if (Build.VERSION.SDK_INT < 9) {
        	exitButton.setVisibility(View.GONE);
        }
        progressLayout = (RelativeLayout)findViewById(R.id.preview_progress_layout);
        
		this.statusText = (TextView)findViewById(R.id.preview_progress_message);
		this.downloadDialog = ClickDismissDialog.newInstance();
		this.downloadDialog.setCancelable(false);
		this.webView = (WebView)findViewById(R.id.post_photo_preview);
		this.imageView = (MyImageViewTouch)findViewById(R.id.post_photo_preview_new);
		this.imageView.setDisplayType(DisplayType.FIT_IF_BIGGER);
		this.setupWebView();
		
		WebSettings webSettings = this.webView.getSettings();
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		
		this.webView.getSettings().setLoadWithOverviewMode(true);
		this.webView.getSettings().setUseWideViewPort(true);
		this.webView.getSettings().setJavaScriptEnabled(true);
		// Check whether we're recreating a previously destroyed instance
		if (savedBundle == null) {
			// Create a new instance from the previous intent.
			Intent passedIntent = this.getIntent();
			// A fresh launch always starts as a site image; only a successful request-99 result
			// turns this to false.
			this.isSite = true;

			if (passedIntent.hasExtra("IMAGE_URI_EXTRA")) {				
				this.previewImageUri = passedIntent.getStringExtra("IMAGE_URI_EXTRA");				
			}
			
			this.siteUrl = passedIntent.getStringExtra("SITE_URL");
			// Falls back to NEW_DOMAIN when the intent carries no DOMAIN_UID.
			this.domainId="NEW_DOMAIN";
			if(passedIntent.hasExtra("DOMAIN_UID")){
				this.domainId = passedIntent.getStringExtra("DOMAIN_UID");
			}

			if(passedIntent.hasExtra("CROPPING_DIMENSSION")){				
				this.croppingRect = passedIntent.getParcelableExtra("CROPPING_DIMENSSION");				
			}
			
			if (passedIntent.hasExtra("IS_WHOLE_IMAGE")) {
				this.isWholeImage = passedIntent.getBooleanExtra("IS_WHOLE_IMAGE", true);				
			}
			
			if (passedIntent.hasExtra("PHOTO_URL")) {
				this.photoUrl = passedIntent.getStringExtra("PHOTO_URL");				
			}
			if(passedIntent.hasExtra("POST_UID")){
				this.postUid = passedIntent.getStringExtra("POST_UID");				
			}
			
			if(this.isWholeImage){
				
				this.statusText.setText(this.getResources().getString(R.string.snapp_loading_label));
				this.imageUrl = this.photoUrl;
				
				// Like the cropping path: adStatus 1 when ads are off, otherwise an interstitial loads.
				this.setupAd();
				// No crop is requested on this path, so a saved state records no outstanding
				// request and a restore rebuilds the preview from imageUrl.
				this.serviceStarted = false;
				this.loadPreviewImage();						
			}
			else{
				// Registers the receiver, sets up the ad and sends the crop request; imageUrl
				// stays unset until the receiver reports a post UID.
				this.startCropping();				
			}		
			
						
		} else {
			// Restore the previous instance
			this.previewImageUri = savedBundle.getString("PREVIEW_IMAGE_URI");
			// Reads the same keys onSaveInstanceState writes; onRestoreInstanceState then reads
			// them again and also restores isPaid, serviceStarted and the request UID.
			this.imageUrl = savedBundle.getString("IMAGE_URL");
			this.siteUrl = savedBundle.getString("PREVIEW_IMAGE_SITE_URL");      
			this.domainId = savedBundle.getString("PREVIEW_IMAGE_DOMAIN_ID");			
			this.croppingRect = savedBundle.getParcelable("CROPPING_DIMENSSION");
			this.isWholeImage = savedBundle.getBoolean("IS_WHOLE_IMAGE", true);
			this.isSite = savedBundle.getBoolean("IS_SITE"); 
			this.postUid = savedBundle.getString("POST_UID");
			this.photoUrl =  savedBundle.getString("PHOTO_URL");
			
		}	
		
		// With ads off the banner is hidden and no banner request is made; otherwise a default
		// request is loaded into it.
		this.adView = (AdView)findViewById(R.id.user_view_ad);
				
		if(!snappApp.getUserManager().isAdsOn()){
			this.adView.setVisibility(View.GONE);
		}
		else{
			 AdRequest adRequest = new AdRequest.Builder().build();
		        this.adView.loadAd(adRequest);
		}
	}

	private void setupWebView(){
		 PreviewWebViewClient myWebClient = new PreviewWebViewClient(this);
		 this.webView.setWebViewClient(myWebClient);
	}
	
	/**
	 * Inflates a custom bar with post, retry, report and publish buttons, each given its own
	 * listener object holding this activity, installs it as the action bar's custom view, and then
	 * hides the whole action bar.
	 */
	protected void setupActionBar(){
		
		LayoutInflater li = LayoutInflater.from(this);
		View customView = li.inflate(R.layout.custom_actionbar_preview_photo, null);
		
		postButton = (ImageButton)customView.findViewById(R.id.post_button);
		this.retryButton = (ImageButton)customView.findViewById(R.id.retry_button);
		
		actionBarTitle = (TextView)customView.findViewById(R.id.action_bar_title);
		this.actionBarTitle.setText(this.getResources().getString(R.string.preview));
		this.reportButton = (ImageButton)customView.findViewById(R.id.report_button);		
		this.publishButton = (ImageButton)customView.findViewById(R.id.publish_button);
		this.publishButton.setOnClickListener(new PublishClickListener(this));
		this.reportButton.setOnClickListener(new ReportClickListener(this));		
		postButton.setOnClickListener(new PreviewPostClickListener(this));
		
		retryButton.setOnClickListener(new PreviewRetryClickListener(this));
		
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		this.getSupportActionBar().setCustomView(customView, params);
		this.getSupportActionBar().setHomeButtonEnabled(false);		
		this.getSupportActionBar().setDisplayShowHomeEnabled(false);		
		this.getSupportActionBar().setCustomView(customView);		
		this.getSupportActionBar().setDisplayShowCustomEnabled(true);
		this.getSupportActionBar().setDisplayUseLogoEnabled(false);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		this.getSupportActionBar().setDisplayShowTitleEnabled(false);
	
		this.getSupportActionBar().hide();
	}
	
	/**
	 * Downloads imageUrl on the calling thread, decodes it and saves it through AppUtils into the
	 * BrireliaImages gallery folder, returning the saved file's path. A malformed URL returns "",
	 * any other IOException returns null, so callers must handle both values. Because it connects
	 * over the network it must not run on the main thread, where Android throws
	 * NetworkOnMainThreadException.
	 */
	protected String saveImageToGallery(){
		Bitmap imageBitmap = null;
		String imageUri = "";
		try {
			URL url = new URL(this.imageUrl);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream inputStream = connection.getInputStream();
			imageBitmap = BitmapFactory.decodeStream(inputStream);
			
			File saveFile = AppUtils.saveBitmapToGallery(
					this.getContentResolver(), "BrireliaImages", imageBitmap, this.getApplication());
			imageUri =  saveFile.getPath();
			
		} catch (MalformedURLException e) {
			imageUri = "";
			e.printStackTrace();
		} catch (IOException e) {
			imageUri = null;
			e.printStackTrace();
		}		
		
		return imageUri;		
	}
	
	
		
	/**
	 * When no user is logged in it finishes with result 48, as finishCancelled does. Otherwise it
	 * packs the site flag, site URL, domain, post UID and, if set, the preview URI into a
	 * NewPostData with an empty header and tags, and passes it to uploadPhotoFromIntent together
	 * with isPaid.
	 */
	protected void publishPhoto(){
		this.snappApp = (SnappApplication) this.getApplication();
		if(!AppUtils.isLoggedIn(this.snappApp)) {
			Intent resultIntent = new Intent();
			this.setResult(48, resultIntent);
			this.finish();
		} else {
			
			Intent intent = new Intent();
			NewPostData uploadedImageData = new NewPostData();
			uploadedImageData.setSite(this.isSite);
			uploadedImageData.setSiteUrl(this.siteUrl);
			uploadedImageData.setDomainUid(this.domainId);
			uploadedImageData.setImageId(this.postUid);
			
			if(this.previewImageUri != null) {
				
				uploadedImageData.setImageUri(this.previewImageUri);
			}
			
			uploadedImageData.setHeader("");
			uploadedImageData.setUserTags("");
			
			intent.putExtra("UPLOADED_PHOTO_DATA", uploadedImageData);
			intent.putExtra("SHARE_IN_FACEBBOK", false);
			intent.putExtra("SAVE_IN_EVERNOTE", false);
			intent.putExtra("IS_VISIBLE", false);	
			
			this.uploadPhotoFromIntent(intent, isPaid);	
		}		
		
	}
	
	private void startCropping(){	
		
		// The receiver is registered before the request is sent, so a response broadcast that
		// comes back quickly is not missed.
		this.registerCroppingReceiver();
		
		this.setupAd();		
		 
		this.sendCroppingRequest();
		
	}
	
	
	private void sendCroppingRequest(){
		// The UUID is stored before the service starts so the receiver can match the response;
		// sending a new request makes any earlier response stale.
		UUID identifier = UUID.randomUUID();
		this.croppingRequestUid = identifier.toString();
		Intent serviceIntent = new Intent(
				PreviewPostPhotoActivity.this, ContentService.class);
		serviceIntent.putExtra("REQUEST_UID", identifier.toString());		
		// The intent carries service type 28, the source photo URL, the crop rectangle and the
		// whole-image flag.
		serviceIntent.putExtra("SERVICE_TYPE_CODE", 28);
		serviceIntent.putExtra("POST_PHOTOS_URL_OBJECT", this.photoUrl);
		serviceIntent.putExtra("CROPPING_RECT", this.croppingRect);
		serviceIntent.putExtra("IS_WHOLE_IMAGE", this.isWholeImage);
		
		this.startService(serviceIntent);
		this.serviceStarted = true;	
		
		
		
	}
	
	/**
	 * Overwrites only the fields whose keys are present, then resets pageLoaded and adStatus and loads a
	 * new ad. An outstanding cropping request is not resent; only the receiver is re-registered to
	 * catch its response. With no request outstanding, the preview is rebuilt from imageUrl.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			
			if(savedInstanceState.containsKey("PREVIEW_IMAGE_URI")){				
				
				this.previewImageUri = savedInstanceState.getString("PREVIEW_IMAGE_URI");				
			}
			
			if(savedInstanceState.containsKey("PREVIEW_IMAGE_SITE_URL")){				
				
				this.siteUrl = savedInstanceState.getString("PREVIEW_IMAGE_SITE_URL");				
			}
			
			if(savedInstanceState.containsKey("PREVIEW_IMAGE_DOMAIN_ID")){				
				
				this.domainId = savedInstanceState.getString("PREVIEW_IMAGE_DOMAIN_ID");				
			}
						
			if(savedInstanceState.containsKey("CROPPING_DIMENSSION")){
				this.croppingRect = savedInstanceState.getParcelable("CROPPING_DIMENSSION");
			}
			
			if(savedInstanceState.containsKey("PHOTO_URL")){
				this.photoUrl = savedInstanceState.getString("PHOTO_URL");
			}
			
			if(savedInstanceState.containsKey("IS_SITE")){
				this.isSite = savedInstanceState.getBoolean("IS_SITE");
			}
			
			if(savedInstanceState.containsKey("POST_UID")){
				this.postUid = savedInstanceState.getString("POST_UID");
			}
			
			if(savedInstanceState.containsKey("IS_WHOLE_IMAGE")){				
				this.isWholeImage = savedInstanceState.getBoolean("IS_WHOLE_IMAGE");
			}
			
			if(savedInstanceState.containsKey("IMAGE_URL")){				
				this.imageUrl = savedInstanceState.getString("IMAGE_URL");
			}
			
			if(savedInstanceState.containsKey("IS_PAID")){				
				this.isPaid = savedInstanceState.getBoolean("IS_PAID");
			}			
			
			// Read without a key check: a missing key gives false and null, which sends the code
			// down the non-service branch below.
			this.serviceStarted = savedInstanceState.getBoolean("SERVICE_STARTED");	
			this.croppingRequestUid = savedInstanceState.getString("CROPPING_REQUEST_UID");
			
			this.pageLoaded = false;
			this.adStatus = 0;
			this.setupAd();		
			
				
			if(this.serviceStarted){
				// The new receiver is matched against the restored request UID, so only the
				// response to the original request is accepted.
				this.registerCroppingReceiver();
			}
			else{
				// With no request outstanding the preview page is rebuilt straight from the
				// restored imageUrl, in the same way loadPreviewImage does it.
				this.progressLayout.setVisibility(View.VISIBLE);	

				// the URL is HTML-escaped before it is put into the page
				String finalHtml = String.format("<html><body style=\"text-align: center; background-color: black; vertical-align: center;\"><img src = \"%s\" /></body></html>",
						this.imageUrl == null ? null : TextUtils.htmlEncode(this.imageUrl));				
				
				this.previewImageUri = this.imageUrl;
				this.webView.loadDataWithBaseURL("", finalHtml, "text/html", "UTF-8", "");				
				
			}				
			
		}
	}
	
	/**
	 * With ads off only adStatus changes, to 1, and no interstitial is created. Otherwise each
	 * call replaces interstitialAd with a new one, resets adStatus to 0, attaches a
	 * PreviewAdListener holding this activity and starts loading.
	 */
	private void setupAd(){	
		
		if(!snappApp.getUserManager().isAdsOn()){
			this.adStatus = 1;
		}
		else{
			// Create the interstitial
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");			
			this.adStatus = 0;
			interstitialAd.setAdListener(new PreviewAdListener(this));				
			
			// Create ad request
			AdRequest adRequest = new AdRequest.Builder().build();
			
			// Begin loading your interstitial.
			this.interstitialAd.loadAd(adRequest);
		}
		
	}
	
	/**
	 * Only broadcasts with the CROPPING_IMAGE_RESPONSE action and the default category reach the
	 * receiver. Each call creates a new receiver and stores it in croppingReceiver before
	 * registering it.
	 */
	protected void registerCroppingReceiver(){
		
		IntentFilter filter = new IntentFilter("CROPPING_IMAGE_RESPONSE");
	    filter.addCategory(Intent.CATEGORY_DEFAULT);	
	    this.croppingReceiver = new CroppingImageReceiver(this);

	    // Registering and clearing the flag under the lock keeps them together, so the receiver
	    // and onDestroy never see a registered receiver marked as unregistered.
	    synchronized (this.registrationLock) {
			this.registerReceiver(this.croppingReceiver, filter);
			this.receiverUnregistered = false;
	    }
	    	
	}
	
	/**
	 * Writes every key that onCreate and onRestoreInstanceState read, including serviceStarted and
	 * the request UID, so a crop still in flight survives recreation.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {			
			outState.putString("PREVIEW_IMAGE_URI", this.previewImageUri);	
			outState.putString("PREVIEW_IMAGE_SITE_URL", this.siteUrl);	
			outState.putString("PREVIEW_IMAGE_DOMAIN_ID", this.domainId);
			outState.putParcelable("CROPPING_DIMENSSION", this.croppingRect);
			outState.putString("PHOTO_URL", this.photoUrl);
			outState.putBoolean("IS_SITE", this.isSite);
			outState.putString("POST_UID", this.postUid);
			outState.putBoolean("IS_WHOLE_IMAGE", this.isWholeImage);
			outState.putBoolean("SERVICE_STARTED", this.serviceStarted);
			outState.putString("CROPPING_REQUEST_UID", this.croppingRequestUid);
			outState.putString("IMAGE_URL", this.imageUrl);
			outState.putBoolean("IS_PAID", this.isPaid);
		}
		
	}	
	
	
	@Override
	protected void onStop() {	
		this.imageLoader.stop();
		super.onStop();		
	}
	@Override
	public void onClick(View v) {
		// Only the exit button is handled: any earlier EditImageDialog is removed in the same
		// transaction that shows a new non-cancelable one with the exit message.
		if(v == this.exitButton) {
			FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
			Fragment prev = this.getSupportFragmentManager().findFragmentByTag("EditImageDialog");
			if(prev != null) {
				ft.remove(prev);
			}
			EditImageDialog messageDialog = EditImageDialog.newInstance(); 
			Bundle bundle = new Bundle();
			bundle.putString("MESSAGE", this.getResources().getString(R.string.exit_preview_photo_message));	
			bundle.putBoolean("IS_EXIT_DIALOG", true);
			messageDialog.setArguments(bundle);
			messageDialog.setCancelable(false);
			messageDialog.show(ft, "EditImageDialog");
		}
	}
	
	@Override
	public void onBackPressed() {		
		// RESULT_CANCELED is set before super.onBackPressed finishes the activity, so the caller
		// always receives it on back.
		this.setResult(RESULT_CANCELED);
		super.onBackPressed();
	}
	
	
	
	private void finishCancelled() {
		Intent resultIntent = new Intent();
		this.setResult(48, resultIntent);
		this.finish();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 99: on cancel isSite stays true and nothing else changes. Otherwise the file at
		// cameraImagePath is decoded at reduced scale and shown in the zoomable image view in
		// place of the WebView, and isSite becomes false, so a later publishPhoto sends it as a
		// non-site image. A failed decode only shows a toast, and the views are still switched.
		if(requestCode == 99) {
			this.isSite = true;
			if(resultCode == RESULT_CANCELED) {
				return;
			} else {
				
				this.previewImageUri = "file://" + this.cameraImagePath;
				this.isSite = false;
				Bitmap newBitmap =  ImageUtils.decodeScaledFile(this.cameraImagePath);
				
				if(newBitmap != null) {
					if(this.imageMatrix == null) {
						this.imageMatrix = new Matrix();
					}
					this.imageView.setImageBitmap(newBitmap, this.imageMatrix.isIdentity() ? null : this.imageMatrix, -1, -1);	
					
				} else {
					Toast.makeText(this, "Failed to load the image", Toast.LENGTH_LONG).show();
				}
				
				this.webView.setVisibility(View.INVISIBLE);
				this.imageView.setVisibility(View.VISIBLE);				
			}	
		}
		// Request 50 passes its outcome up: result 48 goes out through finishCancelled, RESULT_OK
		// goes out with the same data, and any other result code leaves this activity open.
		if(requestCode == 50) {
			if(resultCode == 48) {
				this.finishCancelled();
				return;
			} else if(resultCode == RESULT_OK){
				this.setResult(RESULT_OK, data);
				this.finish();
				return;
			}
		}
		
		// Request 101 with RESULT_OK shows a non-cancelable ActionDialog under the RetakelDialog
		// tag, the same tag the receiver's failure dialog uses, so either one removes a previous
		// one.
		if(requestCode == 101) {
			if(resultCode == RESULT_OK){
				FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
				Fragment prev = this.getSupportFragmentManager().findFragmentByTag("RetakelDialog");
				if(prev != null) {
					ft.remove(prev);
				}
				ActionDialog actionDialog = ActionDialog.newInstance(); 
				Bundle bundle = new Bundle();
				bundle.putString("MESSAGE", this.getResources().getString(R.string.snapp_retake_web_label));
				bundle.putBoolean("IS_EXIT_DIALOG", true);
				actionDialog.setArguments(bundle);
				actionDialog.setCancelable(false);
				actionDialog.show(ft, "RetakelDialog");
			} 
			return;
		}
	}

	/**
	 * Wraps imageUrl in a black, centered HTML page and loads it into the WebView; the receiver
	 * calls this after a crop, and onCreate calls it on the whole-image path. A null imageUrl is
	 * formatted by %s as the text null, giving an img tag with src null.
	 */
	public void loadPreviewImage() {
		// the URL is HTML-escaped before it is put into the page
		String finalHtml = String.format("<html><body style=\"text-align: center; background-color: black; vertical-align: center;\"><img src = \"%s\" /></body></html>",
				this.imageUrl == null ? null : TextUtils.htmlEncode(this.imageUrl));
		this.previewImageUri = this.imageUrl;
		this.webView.loadDataWithBaseURL("", finalHtml, "text/html", "UTF-8", "");
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
			
	}
	
	@Override
	public void onTargetChosen(ResolveInfo	resolveInfo, String url, String siteUrl, String postUid) {
		 // Any earlier download dialog is removed and the dialog is shown before PreviewShareTask
		 // starts.
		 FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
		 Fragment prev = this.getSupportFragmentManager().findFragmentByTag("DownloadImageDialog");
		 if(prev != null) {
			 ft.remove(prev);
		 }
		 this.downloadDialog.show(ft, "DownloadImageDialog");
		 PreviewShareTask task = new PreviewShareTask(this, resolveInfo, url, siteUrl);
		 // From API 11, execute() runs tasks one at a time on a serial executor, so the thread
		 // pool is chosen explicitly to avoid waiting behind other tasks.
		 if(Build.VERSION.SDK_INT >= 11) {
			 task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		 } else {
			 task.execute();
		 }
	}
	@Override
	public void onPause() {
		// The download dialog is dismissed only when it is visible; the banner ad is paused before
		// super.onPause.
		if(this.downloadDialog != null && this.downloadDialog.isVisible()) {
			this.downloadDialog.dismiss();
		}
		
			if(this.adView != null) {
				this.adView.pause();
			}
		
		super.onPause();		
	}
	

	@Override
	public void onStarted() {
		// Builds a diagnostic report with the site, image URL, screen width and height,
		// full-screen flag, delay, device fields and user id, sends it through
		// AppUtils.sendCrashMessage and shows the share error toast.
		StringBuilder crashMessage = new StringBuilder();
		Bundle b = new Bundle();
		crashMessage.append("Website = " + this.siteUrl);
		crashMessage.append("\n");
		
		crashMessage.append("Image Url = " + this.imageUrl);
		crashMessage.append("\n");
		
		crashMessage.append("Screen Width = " + this.snappApp.getUserManager().getCustomWidth());
		crashMessage.append("\n");
		
		crashMessage.append("Screen Height = " + this.snappApp.getUserManager().getCustomHeight());
		crashMessage.append("\n");
		
		// Is Full is the negation of the custom-width setting, so it is true exactly when custom
		// width is off.
		crashMessage.append("Is Full = " + !this.snappApp.getUserManager().isCustomWidthEnabled());
		crashMessage.append("\n");
		
		crashMessage.append("Delay  = " +  this.snappApp.getUserManager().getDelay());
		
		b.putString("android.os.Build.MODEL", android.os.Build.MODEL);
		b.putString("android.os.Build.MANUFACTURER", android.os.Build.MANUFACTURER);
		b.putString("android.os.Build.PRODUCT", android.os.Build.PRODUCT);		
		b.putString("android.os.Build.VERSION.SDK_INT", String.valueOf(android.os.Build.VERSION.SDK_INT));
		b.putString("USER_ID", this.snappApp.getUserManager().getUid());
		
		// Each Bundle entry is appended as key, newline, value and three newlines, for example the
		// model key, a newline, the model value and then three newlines; the order of the entries
		// follows the Bundle's key set, which is not fixed.
		for(String key : b.keySet()) {
			crashMessage.append(key);
			crashMessage.append("\n");
			crashMessage.append(b.get(key).toString());
			crashMessage.append("\n");
			crashMessage.append("\n");
			crashMessage.append("\n");
		}
		
		AppUtils.sendCrashMessage(this.snappApp, crashMessage.toString());
		Toast.makeText(this, this.getResources().getString(R.string.share_error), Toast.LENGTH_LONG).show();
		
	}
	@Override
	public void onCompleted() {		
		// Finishes with result 190, returning the site URL under WEB_SITE.
		Intent intent = new Intent();
		intent.putExtra("WEB_SITE", this.siteUrl);
		this.setResult(190, intent);
		this.finish();		
	}
	@Override
	public void applyOrientation() {
			
	}
	
	@Override
	public void onCancelled() {
		// Finishes without setting a result, so the caller gets whatever result was last set,
		// which is RESULT_CANCELED if none was.
		this.finish();
	}
	
	/**
	 * Maps the four AdRequest error codes to short labels; any other code returns an empty string.
	 */
	String errorMessage(int errorCode){
		String message = "";
		switch(errorCode){
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			message = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			message = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			message = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			message = "No fill";
			break;
		default:
			break;
		}            
	    return message;
	}
	
	
	@Override
	public void onShareFinished() {
		// Records that a share has finished by setting skipShare; nothing else changes.
		this.skipShare = true;
	}
}
