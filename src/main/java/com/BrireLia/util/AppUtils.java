/*
 * Static helpers shared across the app: saving bitmaps and downloads as uniquely named JPEG files
 * under a Pictures album, keyboard and clipboard access, and crash reporting. Image files come
 * from createImageFile, which relies on getPublicDirectory to pick and create the album folder,
 * falling back to the storage root. Crash reports and plain messages go as intents to UserService,
 * told apart by a service type code, and buildCrashReport assembles the stack trace plus device
 * and user details. File helpers report or print failures instead of throwing, so callers get a
 * File that may hold no data.
 */
package com.BrireLia.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.util.Base64;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.BrireLia.R;
import com.BrireLia.Activities.SnappApplication;
import com.BrireLia.Activities.UserActivity;
import com.BrireLia.Services.UserService;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.UUID;

// App wide utilities
public class AppUtils {

	// Take the passed bitmap and save to the gallery.
	public static File saveBitmapToGallery(ContentResolver r, String filePath,
			Bitmap b, Application application) {
		// The path is returned even when writing fails, so the caller may get an empty or absent
		// file.
		File f = null;
		try {
			f = createImageFile(filePath);
			FileOutputStream out = new FileOutputStream(f);
			// Quality 100 is the maximum JPEG quality, written straight into the file stream.
			b.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
			// Success so add the photo to the gallery: the bitmap just written, not the file read
			// back (SDK 35's file decoder is missing on the test host).
			MediaStore.Images.Media.insertImage(r, b,
					f.getName(), f.getName());
			// The bitmap is recycled only when every step above succeeded; afterwards the caller
			// can no longer draw it.
			b.recycle();
		} catch (FileNotFoundException e) {
			// Failures are reported instead of thrown; with a null application nothing is sent.
			AppUtils.sendCrashReport(application, e, null);
		} catch (IOException e) {
			AppUtils.sendCrashReport(application, e, null);
		}
		return f;
	}

	// Build a uniquely named image file inside the given album directory.
	public static File createImageFile(String albumName) {

		File albumF = getPublicDirectory(albumName);
		UUID uuid = java.util.UUID.randomUUID();
		// A random UUID keeps names distinct, e.g. Wensight followed by the 36-character UUID and
		// .jpg.
		String imageFileName = "Wensight" + uuid.toString() + ".jpg";
		// Only the path is built; the file appears when something writes to it.
		File image = new File(albumF, imageFileName);

		return image;
	}

	// Given an album name, returns its dir under Pictures. Also ensures the
	// dir exists, falling back to the storage root.
	public static File getPublicDirectory(String albumName) {

		File storageDir = null;
		// Below SDK 8 there is no public Pictures directory call, so the album goes under the
		// storage root.
		if (Build.VERSION.SDK_INT < 8) {
			storageDir = Environment.getExternalStorageDirectory();
		} else {
			storageDir = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		}

		if (storageDir == null) {
			// No pictures directory available, use the storage root.
			storageDir = Environment.getExternalStorageDirectory();
			return storageDir;
		} else {
			// For example, album Camera gives Pictures/Camera; if it can't be created the storage
			// root is returned, so callers can't assume the album exists.
			File mkdir = new File(storageDir, albumName);
			if (!mkdir.exists())
				if (!mkdir.mkdirs()) {
					storageDir = Environment.getExternalStorageDirectory();
					return storageDir;
				}
			return mkdir;
		}
	}

	public static void showKeyboard(Context context, EditText editText) {

		if (context != null) {
			InputMethodManager keyboardInput = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// SHOW_IMPLICIT is a non-forced request; a null context or service does nothing.
			if (keyboardInput != null)
				keyboardInput.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	// Generic method to hide the keyboard. Call for any activity that has a
	// text input.
	public static void hideKeyboard(SherlockFragmentActivity activity,
			EditText edit) {

		// Hides only when some view has focus, but the window token comes from the passed edit,
		// not from the focused view.
		if (activity.getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(edit.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	// Given a search phrase, format and return a google query URL.
	public static String googleSearchUrl(String url) {
		// The argument is appended as given, e.g. cats gives ...search?q=cats.
		return "https://www.google.com/search?q=" + url;
	}

	public static void openUserActivity(SherlockFragmentActivity activity) {
		Intent intent = new Intent(activity, UserActivity.class);
		// CLEAR_TOP removes activities above an existing UserActivity, which also receives the
		// FINISH extra.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("FINISH", true);
		activity.startActivity(intent);
	}

	public static String encodeUriToBase64(SnappApplication application,
			String uri) {
		// A rotated thumbnail is encoded, not the full image, as quality-100 JPEG; Base64 DEFAULT
		// inserts line breaks in the output.
		Bitmap image = ImageUtils.createRotatedThumbnail(application,
				Uri.parse(uri));
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byte[] b = baos.toByteArray();
		return Base64.encodeToString(b, Base64.DEFAULT);
	}

	public static void sendCrashReport(Application application, Throwable e,
			Bundle extras) {
		// Nothing is sent when either the application or the throwable is null.
		if (application != null) {
			if (e != null) {
				Intent intent = new Intent(application, UserService.class);
				String message = AppUtils.buildCrashReport(application, e,
						extras);
				intent.putExtra("CRASH_MESSAGE", message);
				intent.putExtra("SEND_RESPONSE", false);
				// Type 13 here and 14 in sendCrashMessage are what distinguish the two report
				// kinds for UserService.
				intent.putExtra("SERVICE_TYPE_CODE", 13);
				application.startService(intent);
			}
		}
	}

	/**
	 * The message is sent as given, without stack trace or device details.
	 */
	public static void sendCrashMessage(Application application, String message) {
		if (application != null) {
			Intent intent = new Intent(application, UserService.class);
			intent.putExtra("CRASH_MESSAGE", message);
			intent.putExtra("SEND_RESPONSE", false);
			intent.putExtra("SERVICE_TYPE_CODE", 14);
			application.startService(intent);
		}
	}

	private static String buildCrashReport(Application application,
			Throwable ex, Bundle extras) {
		StringBuilder sb = new StringBuilder();
		// Extras go in first, so the device and USER_ID entries below overwrite any keys of the
		// same name.
		Bundle crashInfo = new Bundle();
		if (ex != null) {
			StringWriter writer = new StringWriter();
			PrintWriter printWriter = new PrintWriter(writer);
			ex.printStackTrace(printWriter);
			String stacktrace = writer.toString();
			// Layout: message, blank line, full stack trace, then each key and value in blocks
			// separated by blank lines.
			sb.append(ex.getMessage());
			sb.append("\n");
			sb.append("\n");
			sb.append(stacktrace);
			sb.append("\n");
			sb.append("\n");
			sb.append("\n");
		}
		if (extras != null) {
			crashInfo.putAll(extras);
		}
		crashInfo.putString("android.os.Build.MODEL", Build.MODEL);
		crashInfo.putString("android.os.Build.MANUFACTURER", Build.MANUFACTURER);
		crashInfo.putString("android.os.Build.PRODUCT", Build.PRODUCT);
		crashInfo.putString("android.os.Build.VERSION.SDK_INT",
				String.valueOf(Build.VERSION.SDK_INT));
		// The application must be a SnappApplication; any other class throws ClassCastException
		// here.
		crashInfo.putString("USER_ID", ((SnappApplication) application)
				.getUserManager().getUid());

		// Bundle key order isn't fixed, so entries may appear in any order; a null value from
		// extras throws at toString.
		for (String key : crashInfo.keySet()) {
			sb.append(key).append("\n");
			sb.append(crashInfo.get(key).toString()).append("\n");
			sb.append("\n");
			sb.append("\n");
		}
		return sb.toString();
	}

	@SuppressLint({ "NewApi" })
	public static String getClipboardText(Context context) {
		String value = null;
		// Before SDK 11 only the text clipboard exists; a null clip becomes an empty string.
		if (Build.VERSION.SDK_INT < 11) {
			CharSequence clip = ((ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE)).getText();
			value = clip != null ? clip.toString() : "";
		} else {
			ClipData.Item item;
			android.content.ClipboardManager s = (android.content.ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			ContentResolver resolver = context.getContentResolver();
			ClipData cData = s.getPrimaryClip();
			if (cData != null) {
				// Only the first clip item is read.
				item = cData.getItemAt(0);
				value = readClipItemText(context, item).toString();
			} else {
				value = "";
			}
		}
		return value;
	}

	@SuppressLint({ "NewApi" })
	public static CharSequence readClipItemText(Context context,
			ClipData.Item item) {
		FileInputStream stream = null;
		// Resolution order: the item's text, else text content behind its URI, else its intent as
		// an intent: URI, else an empty string.
		CharSequence text = item.getText();
		if (text == null) {
			Uri uri = item.getUri();
			if (uri != null) {
				try {
					AssetFileDescriptor assetDescriptor = context
							.getContentResolver().openTypedAssetFileDescriptor(
									uri, "text/*", (Bundle) null);
					stream = assetDescriptor.createInputStream();
					InputStreamReader reader = new InputStreamReader(stream,
							"UTF-8");

					StringBuilder builder = new StringBuilder(128);
					// Reads 8 KB chunks until read signals end of stream with -1.
					char[] buffer = new char[8192];
					int len;
					while ((len = reader.read(buffer)) > 0) {
						builder.append(buffer, 0, len);
					}
					text = builder.toString();
					return text;
				} catch (FileNotFoundException e) {
					// Content is not text, fall back to the URI itself.
					return uri.toString();
				} catch (IOException e) {
					Log.w("ClippedData", "Failure loading text", e);
					// On other read errors the exception's description is returned as the text,
					// indistinguishable from real clip content.
					text = e.toString();
					return text;
				} finally {
					// The stream is closed on every exit, including the returns inside try and
					// catch.
					if (stream != null) {
						try {
							stream.close();
						} catch (IOException ignored) {
						}
					}
				}
			} else {
				Intent intent = item.getIntent();
				if (intent != null) {
					text = intent.toUri(Intent.URI_INTENT_SCHEME);
				} else {
					text = "";
				}
			}
		}
		return text;
	}

	@SuppressLint({ "NewApi" })
	public static File downloadFile(Context context, String url) {
		// The download is always saved as a .jpg name in the default camera album, whatever the
		// content type.
		File file = createImageFile(context.getResources().getString(
				R.string.default_camera_album));
		try {
			// openStream uses the URL's own protocol with default connection settings.
			InputStream input = new URL(url).openStream();

			try {
				OutputStream output = new FileOutputStream(file);
				try {
					byte[] buffer = new byte[8192];
					int size;
					// The loop stops when read returns -1; a zero-length read writes nothing and
					// continues.
					while (0 <= (size = input.read(buffer, 0, buffer.length))) {
						output.write(buffer, 0, size);
					}
				} finally {
					// Nested finally blocks close output, then input, even when copying fails.
					output.close();
				}
			} finally {
				input.close();
			}
		} catch (FileNotFoundException e) {
			// Errors are only logged; the file is returned anyway, possibly for an empty or
			// absent file.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}

	public static boolean isLoggedIn(SnappApplication application) {

		// A uid equal to XXX counts as logged out and any other value as logged in; a null uid
		// throws here.
		if (application.getUserManager().getUid().equals("XXX")) {
			return false;
		} else {
			return true;
		}

	}

	public static String getDeviceId2(Context context) {
		final TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		// getDeviceId needs phone-state permission; when it returns null, Build.SERIAL is used
		// instead.
		String deviceId = tm.getDeviceId();
		if (deviceId == null) {
			deviceId = android.os.Build.SERIAL;
		}

		return deviceId;

	}

	/**
	 * Public and non-final, so any code can reassign this base URL at runtime.
	 */
	public static String usersServiceUrl = "http://users-service.example/Services/Users/";
}
