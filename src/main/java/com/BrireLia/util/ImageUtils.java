/*
 * Decodes image files at a reduced sample size and makes 96×96 thumbnails turned upright according
 * to their EXIF orientation tag.
 */
package com.BrireLia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;

import com.BrireLia.Activities.SnappApplication;

import java.io.IOException;

public class ImageUtils {

	/**
	 * First decodes the bounds only. It then halves both sides until each is below 8192, doubling
	 * the sample size each time. For example, 10000×6000 is halved once to 5000×3000, giving
	 * inSampleSize 2. An unreadable file reports -1 sizes, so it keeps scale 1.
	 */
	public final static Bitmap decodeScaledFile(final String file)
	{
		//  Decode image size
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file, o);

		int width_temp = o.outWidth, height_temp = o.outHeight;
		int scale = 1;
		while (width_temp >= 8192 || height_temp >= 8192)
		{
			width_temp /= 2;
			height_temp /= 2;
			scale *= 2;
		}

		// decode with inSampleSize
		BitmapFactory.Options o2 = new BitmapFactory.Options();
		o2.inSampleSize = scale;
		return BitmapFactory.decodeFile(file, o2);
	}

	public static Bitmap createRotatedThumbnail(SnappApplication application, Uri imageUri)
	{
		try {
			String file = imageUri.getPath();

			// The image is cropped and scaled to 96×96 before rotation, so turning the square
			// thumbnail keeps its size.
			Bitmap bitmap = ThumbnailUtils.extractThumbnail(decodeScaledFile(file), 96, 96);
			ExifInterface exif = null;
			// URIs of 8 characters or fewer skip EXIF, so exif stays null and the thumbnail is
			// returned unrotated.
			if (imageUri.toString().length() > 8)
			{
				// strip the "file://" prefix, keeping the path's leading slash
				exif = new ExifInterface(imageUri.toString().substring(7));
			}

			if (exif != null)
			{
				int rotation = 0;

				int orientation = exif
						.getAttributeInt(
								ExifInterface.TAG_ORIENTATION,
								ExifInterface.ORIENTATION_NORMAL);

				// The missing breaks make the cases add up: ROTATE_270 adds 90 three times for
				// 270, ROTATE_180 adds it twice for 180 and ROTATE_90 once. Any other value leaves
				// 0.
				switch (orientation){
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotation += 90;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotation += 90;
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotation += 90;
					break;
				case ExifInterface.ORIENTATION_NORMAL:
				default:
					break;
				}

				Matrix matrix = new Matrix();
				matrix.postRotate(rotation);
				if (bitmap != null)
				{
					bitmap = Bitmap.createBitmap(bitmap, 0, 0,
							bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				}
			}
			return bitmap;
		} catch (IOException e) {
			// An EXIF read failure is reported, and the method then returns null instead of the
			// thumbnail.
			AppUtils.sendCrashReport(application, e, null);
		}
		return null;

	}



}
