/*
 * Scales a cropped bitmap to the keyboard's size for the current orientation and saves it as a PNG
 * in the app's files directory on a background thread. onPreExecute shows a progress dialog that
 * can't be cancelled. doInBackground writes keyboard_image.png or keyboard_image_land.png
 * according to activity.isPortrait. onPostExecute marks the photo as set in AppSettings and in the
 * activity's prefsEditor, then closes the dialog and leaves the activity with RESULT_OK.
 */
package jacob.keyboard.emojikeyboard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class ImageSaveTask extends AsyncTask<Void, Void, Void> {
	final ImageCropActivityblue activity;
	Bitmap bitmap;
	com.gc.materialdesign.widgets.ProgressDialog progressDialog;

	public ImageSaveTask(ImageCropActivityblue activity, Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new com.gc.materialdesign.widgets.ProgressDialog(
				this.activity, "Saving...", activity.getResources()
						.getColor(R.color.Dialog_title_bg_color));
		progressDialog.setCancelable(false);
		progressDialog.show();
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		DisplayMetrics displayMetrics = this.activity.getResources()
				.getDisplayMetrics();

		// Screen size is stored again on each run; portrait scales to screenWidth wide, and
		// landscape scales to screenHeight wide.
		AppSettings.screenWidth = displayMetrics.widthPixels;
		AppSettings.screenHeight = displayMetrics.heightPixels;

		File portraitImageFile = new File(this.activity.getFilesDir()
				.getAbsolutePath() + "/keyboard_image.png");
		File landscapeImageFile = new File(this.activity.getFilesDir()
				.getAbsolutePath() + "/keyboard_image_land.png");

		try {

			if (this.activity.isPortrait) {
				try {
					// For example, a 1080-pixel-wide screen with keyboardHeight 700 gives a
					// 1080×700 image; if scaling throws, the unscaled bitmap is saved.
					this.bitmap = Bitmap.createScaledBitmap(this.bitmap,
							AppSettings.screenWidth,
							AppSettings.keyboardHeight, false);

				} catch (Exception e) {

				}

				FileOutputStream out = new FileOutputStream(portraitImageFile);
				// PNG is lossless, so the quality value 100 doesn't change the output.
				this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();

			} else {
				try {

					this.bitmap = Bitmap.createScaledBitmap(this.bitmap,
							AppSettings.screenHeight,
							AppSettings.keyboardHeightLand, false);

				} catch (Exception e) {

				}

				FileOutputStream out = new FileOutputStream(landscapeImageFile);
				this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
			}

			// Clears Picasso's memory cache for the file just written so later loads read the new
			// image.
			com.squareup.picasso.Picasso.with(this.activity.getApplicationContext())
					.invalidate(this.activity.isPortrait ? portraitImageFile : landscapeImageFile);

		} catch (IOException e) {

		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {

		// The temporary photo from ChooseKeypadImageActivityblue is no longer needed once the crop
		// has been saved.
		if (ChooseKeypadImageActivityblue.tempPhotoFile.exists()) {

			ChooseKeypadImageActivityblue.tempPhotoFile.delete();

		}

		if (this.activity.isPortrait) {

			AppSettings.isPortraitPhotoSet = true;

			this.activity.prefsEditor.putBoolean("isPhotoSet", true);

			// Setting a photo clears the background-color flag for the same orientation, both in
			// memory and in preferences.
			AppSettings.isPortraitBgColorChanged = false;
			this.activity.prefsEditor.putBoolean("ispotraitbgcolorchange",
					false);

		} else {

			AppSettings.isLandscapePhotoSet = true;

			this.activity.prefsEditor
					.putBoolean("isLandScapePhotoSet", true);

			AppSettings.isLandscapeBgColorChanged = false;
			this.activity.prefsEditor.putBoolean(
					"islandscapebgcolorchange", false);
		}

		// apply saves preferences asynchronously and commit saves them synchronously;
		// AppSettings.useApply chooses between them.
		if (AppSettings.useApply) {
			this.activity.prefsEditor.apply();

		} else {
			this.activity.prefsEditor.commit();

		}

		progressDialog.dismiss();

		// Runs after the AppSettings flags above have been updated.
		this.activity.refreshKeyboard();

		this.activity.setResult(Activity.RESULT_OK);
		this.activity.onBackPressed();
		super.onPostExecute(result);
	}

}
