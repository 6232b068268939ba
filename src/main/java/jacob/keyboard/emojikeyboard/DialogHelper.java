package jacob.keyboard.emojikeyboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * The menus' shared actions: the app's store page, sharing the app, and resetting or clearing the
 * saved settings.
 */
public class DialogHelper {

	/** The preference keys of the keyboard's settings, all read back by AppSettings.loadSettings. */
	static final String[] SETTING_KEYS = {"capsEnable", "prevEnable", "suggestionEnable",
			"soundEnable", "progress", "soundLevel", "swipeEnable", "swipeColorCode",
			"isAndroidEmoji", "keyboardHeight", "progressDefault", "keyboardHeightLand",
			"progressDefaultLand", "suggetiontextsize", "textColorCode", "isColorCodeChange",
			"hintColorCode", "ispotraitbgcolorchange", "islandscapebgcolorchange", "bgColorCode",
			"keyOpacity", "topOpacity", "CurrFontStyle"};

	/** Opens the app's page in the store. */
	public static void rateApp(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + context.getPackageName()));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Shares the app's store link through a chooser. */
	public static void shareApp(Context context) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT,
				"https://play.google.com/store/apps/details?id=" + context.getPackageName());
		Intent chooser = Intent.createChooser(send, context.getString(R.string.app_name));
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}

	/** Puts every setting back to its default, in the preferences and in AppSettings. */
	public static void resetSettings(Context context) {
		SharedPreferences.Editor editor =
				context.getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE).edit();
		for (String key : SETTING_KEYS) {
			editor.remove(key);
		}
		editor.commit();
		AppSettings.loadSettings(context);
	}

	/** Removes every saved preference. */
	public static void clearSettings(Context context) {
		context.getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE).edit().clear()
				.commit();
		AppSettings.loadSettings(context);
	}
}
