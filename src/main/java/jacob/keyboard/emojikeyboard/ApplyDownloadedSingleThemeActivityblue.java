/*
 * Previews one downloaded theme by decoding files straight from its folder: the portrait
 * background, the top-bar image and a key image for each preview key. It wires the apply, back and
 * menu buttons to listener classes that call back into handleImageButton, onBackPressed and
 * showMenu. handleImageButton opens a confirmation dialog, and its apply and reset buttons each
 * get a listener holding a THEME_CHANGED intent. showMenu builds the rate/share/privacy dialog and
 * keeps it in menuDialog, which the rate and share listeners dismiss after acting.
 */
package jacob.keyboard.emojikeyboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows downloaded theme AppSettings.downloadedThemeNo (the folder
 * appDataPath/theme<downloadedThemeNo>) and applies or resets it.
 */
public class ApplyDownloadedSingleThemeActivityblue extends Activity {
	SharedPreferences.Editor prefsEditor;
	InterstitialAd adHelper;
	Dialog menuDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_theme_activity);
		prefsEditor = getSharedPreferences(AppSettings.PREFS_NAME, MODE_PRIVATE).edit();
		adHelper = new InterstitialAd();

		// Ends with a slash so that file names can be appended directly, e.g. theme 2 gives
		// appDataPath + "/theme2/".
		String folder = AppSettings.appDataPath + "/theme" + AppSettings.downloadedThemeNo + "/";
		((TextView) findViewById(R.id.themeTitle)).setText(
				getString(R.string.theme_downloaded, AppSettings.downloadedThemeNo));
		((ImageView) findViewById(R.id.themePreview)).setImageBitmap(
				BitmapFactory.decodeFile(folder + "keyboard_image.png"));
		// createFromPath returns null for a file it cannot decode, and a null background leaves
		// the bar with no background drawable.
		findViewById(R.id.previewTopBar).setBackgroundDrawable(
				Drawable.createFromPath(folder + "top_bg.png"));
		// The raw nine-patch file, shown as a plain picture.
		ViewGroup keys = (ViewGroup) findViewById(R.id.previewKeys);
		// Every child of previewKeys must be a TextView, because each one is cast to set its text
		// colour.
		for (int k = 0; k < keys.getChildCount(); k++) {
			// The file is decoded again for each key, so every key gets its own Drawable instance.
			keys.getChildAt(k).setBackgroundDrawable(
					Drawable.createFromPath(folder + "drawable-xhdpi/key_unpresed.9.png"));
			((TextView) keys.getChildAt(k)).setTextColor(AppSettings.textColor);
		}

		ImageButton applyButton = (ImageButton) findViewById(R.id.btnApplyTheme);
		applyButton.setOnClickListener(new ApplyDownloadedImageButtonListener(this, applyButton));
		findViewById(R.id.btnThemeBack).setOnClickListener(new ApplyDownloadedBackListener(this));
		findViewById(R.id.btnThemeMenu).setOnClickListener(new ApplyDownloadedMenuListener(this));
	}

	/**
	 * Builds a new dialog on each call, and each button gets its own THEME_CHANGED intent.
	 */
	void handleImageButton(Context context, ImageButton button) {
		new AlertDialog.Builder(this).setTitle(R.string.theme_dialog_title)
				.setMessage(R.string.theme_dialog_message)
				.setPositiveButton(R.string.theme_apply, new ApplyDownloadedConfirmListener(this,
						new Intent(AppSettings.THEME_CHANGED)))
				.setNegativeButton(R.string.theme_reset, new ResetAndExitListener(this,
						new Intent(AppSettings.THEME_CHANGED)))
				.show();
	}

	/**
	 * Each call makes a new dialog and replaces menuDialog, so the rate and share listeners
	 * dismiss the latest one.
	 */
	void showMenu() {
		menuDialog = new Dialog(this);
		menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		menuDialog.setContentView(R.layout.apply_theme_menu_dialog);
		menuDialog.findViewById(R.id.menuThemeRate).setOnClickListener(
				new ApplyDownloadedRateListener(this));
		menuDialog.findViewById(R.id.menuThemeShare).setOnClickListener(
				new ApplyDownloadedShareListener(this));
		menuDialog.findViewById(R.id.menuThemePrivacy).setOnClickListener(
				new ApplyDownloadedPrivacyListener(this));
		menuDialog.show();
	}
}
