/*
 * Previews one built-in theme, chosen by the "themeIndex" extra, using drawables found by name.
 * The background is ThemeNames.themeNames[themeIndex], and the top bar and keys use names built
 * from themeIndex + 1. The apply, back and menu buttons go to listener classes that call back into
 * handleImageButton and showMenu. The confirmation dialog's apply and reset buttons each get their
 * own listener, and showMenu keeps the rate/share/privacy dialog in menuDialog for those listeners
 * to dismiss.
 */
package jacob.keyboard.emojikeyboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows built-in theme themeIndex (from the intent) and applies or resets it.
 */
public class ApplySingleThemeActivityblue extends Activity {
	int themeIndex;
	SharedPreferences.Editor prefsEditor;
	Dialog menuDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_theme_activity);
		// Without the extra, theme 0 is shown, so themeIndex must be a valid index into
		// ThemeNames.themeNames.
		themeIndex = getIntent().getIntExtra("themeIndex", 0);
		prefsEditor = getSharedPreferences(AppSettings.PREFS_NAME, MODE_PRIVATE).edit();

		// Theme i's background is named ThemeNames.themeNames[i]; its key art and top bar are
		// key_unpresed<i+1>0 and top_bg<i+1>0, as the customise screen uses them.
		String name = ThemeNames.themeNames[themeIndex];
		((TextView) findViewById(R.id.themeTitle)).setText(name);
		((ImageView) findViewById(R.id.themePreview)).setImageResource(
				getResources().getIdentifier(name, "drawable", getPackageName()));
		// e.g. themeIndex 0 looks up "top_bg10", and themeIndex 4 looks up "top_bg50". A missing
		// name gives id 0, which clears the background.
		findViewById(R.id.previewTopBar).setBackgroundResource(getResources().getIdentifier(
				"top_bg" + (themeIndex + 1) + "0", "drawable", getPackageName()));
		// Looked up once outside the loop, so every preview key uses the same resource.
		int keyId = getResources().getIdentifier("key_unpresed" + (themeIndex + 1) + "0",
				"drawable", getPackageName());
		ViewGroup keys = (ViewGroup) findViewById(R.id.previewKeys);
		// Every child of previewKeys must be a TextView for the colour cast.
		for (int k = 0; k < keys.getChildCount(); k++) {
			keys.getChildAt(k).setBackgroundResource(keyId);
			((TextView) keys.getChildAt(k)).setTextColor(AppSettings.textColor);
		}

		ImageButton applyButton = (ImageButton) findViewById(R.id.btnApplyTheme);
		applyButton.setOnClickListener(new ApplySingleImageButtonListener(this, applyButton));
		findViewById(R.id.btnThemeBack).setOnClickListener(new ApplySingleBackListener(this));
		findViewById(R.id.btnThemeMenu).setOnClickListener(new ApplySingleMenuListener(this));
	}

	/**
	 * Builds a new confirmation dialog on each call.
	 */
	void handleImageButton(Context context, ImageButton button) {
		new AlertDialog.Builder(this).setTitle(R.string.theme_dialog_title)
				.setMessage(R.string.theme_dialog_message)
				.setPositiveButton(R.string.theme_apply, new ApplySingleConfirmListener(this))
				.setNegativeButton(R.string.theme_reset, new ApplySingleResetListener(this))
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
				new ApplySingleRateListener(this));
		menuDialog.findViewById(R.id.menuThemeShare).setOnClickListener(
				new ApplySingleShareListener(this));
		menuDialog.findViewById(R.id.menuThemePrivacy).setOnClickListener(
				new ApplySinglePrivacyListener(this));
		menuDialog.show();
	}
}
