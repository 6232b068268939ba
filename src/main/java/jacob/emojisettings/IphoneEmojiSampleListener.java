/*
 * Handles taps on the bottom layout of the emoji-set dialog, which holds the iPhone sample. It
 * selects the second box, clears the first, shows the iPhone sample and writes isAndroidEmoji as
 * false. No support check applies here.
 */
package jacob.emojisettings;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import jacob.keyboard.emojikeyboard.KeyboardSettingActivityblue;
import jacob.keyboard.emojikeyboard.R;
import jacob.keyboard.emojikeyboard.AppSettings;

class IphoneEmojiSampleListener implements View.OnClickListener {
	final DisplayTabFragment owner;
	private final CheckBox firstBox;
	private final CheckBox secondBox;
	private final Dialog dialog;

	IphoneEmojiSampleListener(DisplayTabFragment owner_, CheckBox isAndroid, CheckBox isIos, Dialog dialog_) {
		owner = owner_;
		firstBox = isAndroid;
		secondBox = isIos;
		dialog = dialog_;
	}

	public void onClick(View v) {
		firstBox.setChecked(false);
		secondBox.setChecked(true);
		owner.sampleImage.setBackgroundResource(R.drawable.iphone_sample);
		AppSettings.isAndroidEmoji = false;
		KeyboardSettingActivityblue.editor.putBoolean("isAndroidEmoji", AppSettings.isAndroidEmoji);
		// Only the flush method differs between the branches; the same isAndroidEmoji value is
		// stored.
		if (AppSettings.useApply)
			KeyboardSettingActivityblue.editor.apply();
		else
			KeyboardSettingActivityblue.editor.commit();
		// Each tap ends by closing the dialog.
		dialog.dismiss();
	}
}
