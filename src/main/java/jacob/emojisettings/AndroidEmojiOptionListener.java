/*
 * Handles taps on the Android label text in the emoji-set dialog. If AppSettings.emojiSupported
 * holds, it marks the first box and unmarks the second. It then swaps the sample image, sets
 * isAndroidEmoji to true and writes it to the editor. If not, it warns with a long toast.
 */
package jacob.emojisettings;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import jacob.keyboard.emojikeyboard.KeyboardSettingActivityblue;
import jacob.keyboard.emojikeyboard.R;
import jacob.keyboard.emojikeyboard.AppSettings;

class AndroidEmojiOptionListener implements View.OnClickListener {
	final DisplayTabFragment owner;
	private final CheckBox firstBox;
	private final CheckBox secondBox;
	private final Dialog dialog;

	AndroidEmojiOptionListener(DisplayTabFragment owner_, CheckBox isAndroid, CheckBox isIos, Dialog dialog_) {
		owner = owner_;
		firstBox = isAndroid;
		secondBox = isIos;
		dialog = dialog_;
	}
	
	public void onClick(View v) {
		if (AppSettings.emojiSupported) {
			firstBox.setChecked(true);
			secondBox.setChecked(false);

			AppSettings.isAndroidEmoji = true;
			owner.sampleImage.setBackgroundResource(R.drawable.android_sample);
			KeyboardSettingActivityblue.editor.putBoolean("isAndroidEmoji", AppSettings.isAndroidEmoji);
			// Either branch writes the same isAndroidEmoji entry; useApply decides only which
			// editor method flushes it.
			if (AppSettings.useApply)
				KeyboardSettingActivityblue.editor.apply();
			else
				KeyboardSettingActivityblue.editor.commit();
		} else
			Toast.makeText(owner.getActivity(), "Sorry! Your Device Not Supported Emoji.", Toast.LENGTH_LONG).show();
		// Closing happens after both the saved choice and the toast, so every tap ends the dialog.
		dialog.dismiss();
	}
}
