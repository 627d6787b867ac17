/*
 * Lets the user mark a rectangle over a page image shown in a zoomable web view, then sends that
 * rectangle, in image pixels, to a preview screen. onCreate takes the image URL, size, site and
 * domain from the launching intent, or from saved state, and wires up the web view, crop overlay,
 * toggles and listener objects. computeCropAndPreview converts the overlay rectangle using the web
 * view's scale and scroll, clamps it to the image size and starts the preview for a result.
 * onActivityResult then passes the preview's outcome back to this screen's caller. State is saved
 * and restored under the same string keys in both bundle methods.
 */
package com.BrireLia.Activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.BrireLia.R;
import com.BrireLia.WakeLockManager;
import com.BrireLia.Controls.CustomWebView;
import com.BrireLia.Controls.OnToggleSelectedListener;
import com.BrireLia.Controls.ToggleGroup;
import com.BrireLia.Dialogs.ActionDialog;
import com.BrireLia.Dialogs.SubmitDialog;
import com.BrireLia.listeners.TaskListener;
import com.BrireLia.util.AppUtils;
import com.actionbarsherlock.app.ActionBar;
import com.edmodo.cropper.CropImageView;

public class CropImage extends SherlockActivityBase implements DialogInterface.OnClickListener, OnToggleSelectedListener, TaskListener {

	static String htmlTemplate;

	/**
	 * The default 10:10 is a square ratio. Both values go to cropView in onCreate and are kept
	 * across recreation in the saved-state bundle.
	 */
	private int aspectRatioX = 10;
	private int aspectRatioY = 10;
	private String siteUrl;

	/**
	 * Set in onCreate from the default display. computeCropAndPreview measures the crop
	 * rectangle's right margin from screenWidth.
	 */
	protected int screenWidth;
	protected int screenHeight;

	private final Handler handler = new Handler();

	public int imageWidth;
	/**
	 * Starts at -1, but a fresh start replaces it with the IMAGE_HEIGHT extra, which defaults to
	 * 0. It is the upper bound applied to the crop's bottom edge.
	 */
	public int imageHeight = -1;

	/**
	 * Subtracted from both the left and right edges in computeCropAndPreview. It starts at 0 and
	 * this class never assigns it.
	 */
	protected float cropOffset;
	protected int webViewWidth;
	protected int webViewHeight;
	protected RelativeLayout progressLayout;
	String webViewImageUrl;
	protected boolean webViewTouched = false;
	/**
	 * -1 is reset again in onCreate before the layout listener is attached.
	 */
	protected int viewportWidth = -1;
	CustomWebView webView;
	CropImageView cropView;
	/**
	 * Kept so that onCreate's recreation branch can read values before onRestoreInstanceState
	 * runs.
	 */
	private Bundle savedState;
	private ImageButton doneButton;
	private ImageButton cancelButton;
	private ImageButton reportButton;

	private ToggleButton freeFormToggle;
	private ToggleButton fullImageToggle;
	private ToggleGroup aspectToggleGroup;
	private String domainUid;
	CheckBox wholeImageCheckBox;
	private Bitmap bitmap;
	/**
	 * Saved and restored with the other state, and reset to false on every fresh start that has
	 * extras.
	 */
	boolean serviceStarted;
	String imageUrl;
	private SnappApplication app;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// super runs first so the framework's view state goes into the same bundle, and then this
		// screen's own keys are added.
		super.onSaveInstanceState(outState);
		if (outState != null) {
			outState.putInt("ASPECT_RATIO_X", this.aspectRatioX);
			outState.putInt("ASPECT_RATIO_Y", this.aspectRatioY);
			outState.putString("SITE_URL", this.siteUrl);
			outState.putString("DOMAIN_UID", this.domainUid);
			outState.putString("WEB_VIEW_IMAGE_URL", this.webViewImageUrl);
			outState.putBoolean("SERVICE_STARTED", this.serviceStarted);
			outState.putString("IMAGE_URL", this.imageUrl);
			outState.putInt("IMAGE_WIDTH", this.imageWidth);
			outState.putInt("IMAGE_HEIGHT", this.imageHeight);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Android calls this after onStart, and so after onCreate, so values read here replace any
		// that onCreate set. For keys read without containsKey, getInt, getBoolean and getString
		// return 0, false or null when the key is absent.
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			this.aspectRatioX = savedInstanceState.getInt("ASPECT_RATIO_X");
			this.aspectRatioY = savedInstanceState.getInt("ASPECT_RATIO_Y");
			this.webViewTouched = savedInstanceState.getBoolean("WEB_VIEW_TOUCHED");
			this.siteUrl = savedInstanceState.getString("SITE_URL");
			this.domainUid = savedInstanceState.getString("DOMAIN_UID");
			this.webViewImageUrl = savedInstanceState.getString("WEB_VIEW_IMAGE_URL");
			// The containsKey guards keep the current field values, such as imageHeight's -1, when
			// a key is missing.
			if (savedInstanceState.containsKey("IMAGE_WIDTH")) {
				this.imageWidth = savedInstanceState.getInt("IMAGE_WIDTH");
			}
			if (savedInstanceState.containsKey("IMAGE_HEIGHT")) {
				this.imageHeight = savedInstanceState.getInt("IMAGE_HEIGHT");
			}

			this.serviceStarted = savedInstanceState.getBoolean("SERVICE_STARTED");
			if (savedInstanceState.containsKey("IMAGE_URL")) {
				this.imageUrl = savedInstanceState.getString("IMAGE_URL");
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme has to be set before super.onCreate and setContentView, so that the inflated
		// layout uses it.
		setTheme(AppConstants.DARK_THEME_ID);
		super.onCreate(savedInstanceState);
		this.savedState = savedInstanceState;

		setContentView(R.layout.activity_crop_image);

		this.app = ((SnappApplication) getApplication());
		findOverlay();
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		// Both sizes are zeroed first, and exactly one of the two branches below fills them.
		this.screenWidth = 0;
		this.screenHeight = 0;

		// Display.getSize exists from API 13. Older devices fall back to the deprecated getWidth
		// and getHeight.
		if (android.os.Build.VERSION.SDK_INT >= 13) {
			display.getSize(size);
			this.screenWidth = size.x;
			this.screenHeight = size.y;
		}

		else {
			@SuppressWarnings("deprecation")
			int w = display.getWidth();
			@SuppressWarnings("deprecation")
			int h = display.getHeight();
			this.screenWidth = w;
			this.screenHeight = h;
		}

		this.cropView = ((CropImageView) findViewById(R.id.crop_image_view));
		this.progressLayout = ((RelativeLayout) findViewById(R.id.crop_image_progress_layout));
		this.webView = ((CustomWebView) findViewById(R.id.crop_image_web_view));
		// On a fresh start with no extras at all, nothing is read and setup continues with the
		// field defaults.
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			Bundle extras = intent.getExtras();

			if (extras != null) {
				this.serviceStarted = false;
				this.imageUrl = intent.getStringExtra("POST_PHOTOS_URL_OBJECT");
				// A null or empty image URL leads to the exit dialog instead of the crop setup.
				if ((this.imageUrl != null) && (!this.imageUrl.equals(""))) {
					// Missing size extras become 0.
					this.imageWidth = intent.getIntExtra("IMAGE_WIDTH", 0);
					this.imageHeight = intent.getIntExtra("IMAGE_HEIGHT", 0);
					this.siteUrl = extras.getString("WEB_SITE");
					this.domainUid = extras.getString("DOMAIN_UID");
				} else {
					// Any existing dialog under the "RetakelDialog" tag is removed in the same
					// transaction, so two copies never stack. The new dialog cannot be cancelled
					// and is marked as an exit dialog.
					FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
					Fragment prev = getSupportFragmentManager().findFragmentByTag("RetakelDialog");
					if (prev != null) {
						ft.remove(prev);
					}
					SubmitDialog diag = SubmitDialog.newConfirmInstance();
					Bundle args = new Bundle();
					args.putString("MESSAGE", getResources().getString(R.string.snapp_no_internet_connection_label));
					args.putBoolean("IS_EXIT_DIALOG", true);
					diag.setArguments(args);
					diag.setCancelable(false);
					diag.show(ft, "RetakelDialog");
					// Returning here leaves the web view, action bar and toggles unconfigured.
					// Only the dialog is shown.
					return;
				}
			}
		} else {
			// onRestoreInstanceState has not run yet at this point, so the values it would supply
			// are read here directly from the saved bundle.
			if (this.savedState.containsKey("SITE_URL")) {
				this.siteUrl = this.savedState.getString("SITE_URL");
			}
			if (this.savedState.containsKey("DOMAIN_UID")) {
				this.domainUid = this.savedState.getString("DOMAIN_UID");
			}
			if (this.savedState.containsKey("WEB_VIEW_IMAGE_URL")) {
				this.webViewImageUrl = this.savedState.getString("WEB_VIEW_IMAGE_URL");
				// The saved string is passed to the web view as page data with MIME type text/html
				// and an empty base URL. It is not loaded as an address.
				this.webView.loadDataWithBaseURL("", this.webViewImageUrl, "text/html", "UTF-8", "");
			}
		}
		this.viewportWidth = -1;

		ViewTreeObserver vto = this.webView.getViewTreeObserver();
		// A ViewTreeObserver that is no longer alive throws when a listener is added to it, so the
		// check skips registration in that case.
		if (vto.isAlive()) {
			vto.addOnGlobalLayoutListener(new CropLayoutListener(this));
		}
		
		setupWebViewClient();

		this.webView.setOnTouchListener(new CropTouchListener(this));

		this.cropView.a(this.aspectRatioX, this.aspectRatioY);
		this.cropView.a(this.webView);

		setupActionBar();
		
		// Built-in zoom, overview mode and a wide viewport make the page open zoomed out to fit
		// the width. computeCropAndPreview divides by getScale to undo whatever zoom the user
		// applies.
		WebSettings mWebSettings = this.webView.getSettings();

		mWebSettings.setLoadsImagesAutomatically(true);
		mWebSettings.setSupportZoom(true);
		mWebSettings.setBuiltInZoomControls(true);
		mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		this.webView.getSettings().setLoadWithOverviewMode(true);
		this.webView.getSettings().setUseWideViewPort(true);
		this.webView.getSettings().setJavaScriptEnabled(true);

		this.aspectToggleGroup = ((ToggleGroup) findViewById(R.id.crop_image_toggle_group));
		// Later selection changes in the group arrive in onSelectionChanged.
		this.aspectToggleGroup.setOnToggleSelectedListener(this);

		this.fullImageToggle = ((ToggleButton) findViewById(R.id.fullImageToggle));
		this.freeFormToggle = ((ToggleButton) findViewById(R.id.freeFormToggle));
	}

	/**
	 * Builds the custom bar's buttons and the whole-image checkbox and attaches their listeners,
	 * then hides the bar at the end. The checkbox still exists, and openPreview reads its state.
	 */
	protected void setupActionBar() {
		LayoutInflater inflator = LayoutInflater.from(this);
		View view = inflator.inflate(R.layout.action_bar_crop_image, null);

		this.doneButton = ((ImageButton) view.findViewById(R.id.done_button));
		this.cancelButton = ((ImageButton) view.findViewById(R.id.reportButton));
		this.reportButton = ((ImageButton) view.findViewById(R.id.exitButton));
		this.wholeImageCheckBox = ((CheckBox) view.findViewById(R.id.wholeImageCheckBox));
		this.wholeImageCheckBox.setText(this.getResources().getString(R.string.snapp_whole_page_label));

		this.doneButton.setOnClickListener(new CropSaveClickListener(this));

		this.cancelButton.setOnClickListener(new CropCancelClickListener(this));

		this.reportButton.setOnClickListener(new CropReportClickListener(this));

		this.wholeImageCheckBox.setOnCheckedChangeListener(new CropCheckedListener(this));

		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		getSupportActionBar().setCustomView(view, layout);
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(view);
		actionBar.setDisplayShowCustomEnabled(true);

		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.hide();
	}

	private void setupWebViewClient() {
		CropWebViewClient webClient = new CropWebViewClient(this);
		this.webView.setWebViewClient(webClient);
	}

	// Maps the on-screen crop rectangle to image coordinates of the zoomed web view
	final void computeCropAndPreview() {
		// Example: scale 2, drawing rect left 100, top 60, right 820 (scroll plus width), crop
		// rect 40,30 to 680,230, screenWidth 720, cropOffset 0. Then left = 50+20 = 70, right =
		// 410-20 = 390, top = 30+15 = 45, and bottom = (230-30)/2 + 45 = 145.
		float scale = this.webView.getScale();
		Rect webTemp = new Rect();
		// getDrawingRect returns the visible area offset by the current scroll, so dividing it by
		// the scale gives the scroll position in page units.
		this.webView.getDrawingRect(webTemp);

		Rect cropTemp = this.cropView.a();

		float left = webTemp.left / scale + cropTemp.left / scale - this.cropOffset;
		float right = webTemp.right / scale - (screenWidth - cropTemp.right) / scale - this.cropOffset;
		float top = webTemp.top / scale + cropTemp.top / scale;
		// bottom is top plus the crop height in page units, not a position measured from the
		// drawing rect.
		float bottom = cropTemp.bottom / scale - cropTemp.top / scale + top;

		// Only one-sided clamps are applied: left and top at 0, and right and bottom at the image
		// size.
		if (left < 0.0F) {
			left = 0.0F;
		}
		if (right > this.imageWidth) {
			right = this.imageWidth;
		}
		if (top < 0.0F) {
			top = 0.0F;
		}
		if (bottom > this.imageHeight) {
			bottom = this.imageHeight;
		}
		openPreview(left, right, top, bottom);
	}

	private void openPreview(float left, float right, float top, float bottom)

	{
		// The wake lock taken here is released in onDestroy.
		WakeLockManager.acquire(getApplicationContext());

		Intent intent = new Intent(this, PreviewPostPhotoActivity.class);

		// The int casts truncate, so 70.9 becomes 70.
		Rect dimensions = new Rect((int) left, (int) top, (int) right, (int) bottom);

		intent.putExtra("DOMAIN_UID", this.domainUid);
		intent.putExtra("SITE_URL", this.siteUrl);
		intent.putExtra("CROPPING_DIMENSSION", dimensions);

		setResult(RESULT_OK, intent);

		intent.putExtra("PHOTO_URL", this.imageUrl);
		intent.putExtra("IS_WHOLE_IMAGE", this.wholeImageCheckBox.isChecked());
		// Request code 47 is the one that onActivityResult checks for the preview's answer.
		startActivityForResult(intent, 47);
	}

	@Override
	public void onBackPressed() {
		// The cancelled result is set before super so that the caller sees a cancel when back
		// finishes this screen.
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This branch is checked first and ignores the request code. Any result 190 that carries
		// WEB_SITE replaces siteUrl and goes straight to onCompleted.
		if ((resultCode == 190) && (data != null) && (data.hasExtra("WEB_SITE"))) {
			this.siteUrl = data.getStringExtra("WEB_SITE");
			onCompleted();
		} else {
			// From the preview, result 48 or RESULT_OK is forwarded with its data to this screen's
			// caller, and this screen then closes. Any other result leaves it open so the user can
			// crop again.
			if (requestCode == 47) {
				if (resultCode == 48) {
					setResult(resultCode, data);
					finish();
				}
				if (resultCode == RESULT_OK) {
					setResult(resultCode, data);
					finish();
				}
			}
			// A successful result for request 101 shows a non-cancellable action dialog under the
			// same tag, replacing any earlier copy.
			if ((requestCode == 101) && (resultCode == RESULT_OK)) {
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				Fragment prev = getSupportFragmentManager().findFragmentByTag("RetakelDialog");
				if (prev != null) {
					ft.remove(prev);
				}
				ActionDialog diag = ActionDialog.newInstance();
				Bundle args = new Bundle();
				args.putString("MESSAGE", getResources().getString(R.string.snapp_retake_web_label));
				args.putBoolean("IS_EXIT_DIALOG", true);
				diag.setArguments(args);
				diag.setCancelable(false);
				diag.show(ft, "RetakelDialog");
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This pairs with the acquire in openPreview. The bitmap is recycled only when one was
		// set.
		WakeLockManager.release();
		if (this.bitmap != null) {
			this.bitmap.recycle();
		}
	}

	@Override
	public void onSelectionChanged(ToggleGroup group, int checkedId) {
		// The crop view receives the inverse of the full-image toggle's state. The group and
		// checkedId are not used.
		this.cropView.b(!this.fullImageToggle.isChecked());
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

	@Override
	public void onStarted() {
		// Collects the site, the image URL, the user manager's size, full-page and delay settings,
		// and device build fields into one text. It sends this through AppUtils.sendCrashMessage
		// and then shows an error toast.
		StringBuilder sb = new StringBuilder();

		Bundle args = new Bundle();
		sb.append("Website = " + this.siteUrl);
		sb.append("\n");
		sb.append("Image Url = " + this.imageUrl);
		sb.append("\n");
		sb.append("Screen Width = " + this.app.getUserManager().getCustomWidth());
		sb.append("\n");
		sb.append("Screen Height = " + this.app.getUserManager().getCustomHeight());
		sb.append("\n");
		sb.append("Is Full = " + !this.app.getUserManager().isCustomWidthEnabled());
		sb.append("\n");
		sb.append("Delay  = " + this.app.getUserManager().getDelay());
		
	
		args.putString("android.os.Build.MODEL", android.os.Build.MODEL);
		args.putString("android.os.Build.MANUFACTURER",android.os.Build.MANUFACTURER);
		args.putString("android.os.Build.PRODUCT", android.os.Build.PRODUCT);
		args.putString("android.os.Build.VERSION.SDK_INT",String.valueOf(android.os.Build.VERSION.SDK_INT));
		args.putString("USER_ID", this.app.getUserManager().getUid());

		
		
		// Bundle key order is not defined, so the device fields can appear in any order. Each
		// value follows its key and is followed by blank lines.
		for (String key : args.keySet()) {
			sb.append(key);
			sb.append("\n");
			sb.append(args.get(key).toString());
			sb.append("\n");
			sb.append("\n");
			sb.append("\n");
		}
		AppUtils.sendCrashMessage(this.app, sb.toString());

		Toast.makeText(this, this.getResources().getString(R.string.as_cropimage_image_error), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCompleted() {
		// Opens the share screen with the current siteUrl, then closes this screen.
		Intent intent = new Intent(this, ShareActivity.class);
		intent.putExtra("WEB_SITE", this.siteUrl);
		startActivityForResult(intent, 47);
		finish();
	}

	@Override
	public void onCancelled() {
	}
}
