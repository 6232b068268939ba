/*
 * Handles taps on the Android checkbox in the emoji-set dialog. If AppSettings.emojiSupported is
 * set, it ticks the first box and clears the second. It then shows the Android sample in the
 * fragment, sets isAndroidEmoji and saves it through the shared editor. Otherwise it shows a toast
 * instead.
 */
package jacob.emojisettings;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import jacob.keyboard.emojikeyboard.KeyboardSettingActivityblue;
import jacob.keyboard.emojikeyboard.R;
import jacob.keyboard.emojikeyboard.AppSettings;

class AndroidEmojiOptionAltListener implements View.OnClickListener {
	final DisplayTabFragment owner;
	private final CheckBox firstBox;
	private final CheckBox secondBox;
	private final Dialog dialog;

	AndroidEmojiOptionAltListener(DisplayTabFragment owner_, CheckBox isAndroid, CheckBox isIos, Dialog dialog_) {
		owner = owner_;
		firstBox = isAndroid;
		secondBox = isIos;
		dialog = dialog_;
	}

	public void onClick(View v) {
		if (AppSettings.emojiSupported) {
			firstBox.setChecked(true);
			secondBox.setChecked(false);
			owner.sampleImage.setBackgroundResource(R.drawable.android_sample);
			AppSettings.isAndroidEmoji = true;

			KeyboardSettingActivityblue.editor.putBoolean("isAndroidEmoji", AppSettings.isAndroidEmoji);
			// useApply only picks whether apply() or commit() writes the put value; the key and
			// value are the same either way.
			if (AppSettings.useApply)
				KeyboardSettingActivityblue.editor.apply();
			else
				KeyboardSettingActivityblue.editor.commit();
		} else
			Toast.makeText(owner.getActivity(), "Sorry! Your Device Not Supported Emoji.", Toast.LENGTH_LONG).show();
		// Dismissal sits outside the if, so the dialog closes even when an unsupported device is
		// refused.
		dialog.dismiss();
	}
}
