/*
 * Saves the portrait keyboard height when the user lets go of the height bar; moves while dragging
 * are ignored. The progress is mapped to a level by the fragment's progressToLevel. The level then
 * picks a dp offset around portraitBaseHeight.
 */
package jacob.emojisettings;

import android.widget.SeekBar;

import jacob.keyboard.emojikeyboard.KeyboardSettingActivityblue;
import jacob.keyboard.emojikeyboard.AppSettings;

class HeightSeekListener implements SeekBar.OnSeekBarChangeListener {
	final DisplayTabFragment owner;

	HeightSeekListener(final DisplayTabFragment owner_) {
		owner = owner_;
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		int progress = owner.heightBar.getProgress();
		int level = owner.progressToLevel(progress);
		// Levels 0 to 4 give base minus 20 dp, the base, then base plus 60, 110 and 160 dp.
		// Example: progress 55 is level 2, so with a base of 640 and 60 dp at 120 px the height
		// becomes 760.
		switch (level) {
		case 0:
			AppSettings.keyboardHeight = owner.portraitBaseHeight - AppSettings.dipToPixels(owner.getActivity().getApplicationContext(), 20.0f);
			break;
		case 1:
			AppSettings.keyboardHeight = owner.portraitBaseHeight;
			break;
		case 2:
			AppSettings.keyboardHeight = owner.portraitBaseHeight + AppSettings.dipToPixels(owner.getActivity().getApplicationContext(), 60.0f);
			break;
		case 3:
			AppSettings.keyboardHeight = owner.portraitBaseHeight + AppSettings.dipToPixels(owner.getActivity().getApplicationContext(), 110.0f);
			break;
		case 4:
			AppSettings.keyboardHeight = owner.portraitBaseHeight + AppSettings.dipToPixels(owner.getActivity().getApplicationContext(), 160.0f);
			break;
		default:
			AppSettings.keyboardHeight = owner.portraitBaseHeight;
		}

		// heightProgress is what initViews reads to put the bar back in the same place when the
		// tab is rebuilt.
		AppSettings.heightProgress = progress;
		KeyboardSettingActivityblue.editor.putInt("keyboardHeight", AppSettings.keyboardHeight);
		KeyboardSettingActivityblue.editor.putInt("progressDefault", progress);
		KeyboardSettingActivityblue.editor.commit();
	}
}
