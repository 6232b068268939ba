/*
 * Saves the landscape keyboard height when the user releases the landscape bar; mid-drag changes
 * are ignored. Progress becomes a level through progressToLevel. The level then picks a dp offset
 * around landBaseHeight, the base the fragment took as half the short screen side.
 */
package jacob.emojisettings;

import android.widget.SeekBar;

import jacob.keyboard.emojikeyboard.KeyboardSettingActivityblue;
import jacob.keyboard.emojikeyboard.AppSettings;

class LandHeightSeekListener implements SeekBar.OnSeekBarChangeListener {
	final DisplayTabFragment owner;

	LandHeightSeekListener(DisplayTabFragment owner_) {
		owner = owner_;
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		int progress = owner.landHeightBar.getProgress();
		int level = owner.progressToLevel(progress);

		// Levels 0 to 4 give base minus 20 dp, minus 10 dp, the base, plus 20 dp and plus 40 dp.
		// The default progress of 50 is level 2, the plain base. Example: progress 90 is level 4,
		// so a base of 540 with 40 dp at 80 px gives 620.
		switch (level) {
		case 0:
			AppSettings.keyboardHeightLand = owner.landBaseHeight - AppSettings.dipToPixels(owner.getActivity().getApplicationContext(), 20.0f);
			break;
		case 1:
			AppSettings.keyboardHeightLand = owner.landBaseHeight - AppSettings.dipToPixels(owner.getActivity().getApplicationContext(), 10.0f);
			break;
		case 2:
			AppSettings.keyboardHeightLand = owner.landBaseHeight;
			break;
		case 3:
			AppSettings.keyboardHeightLand = owner.landBaseHeight + AppSettings.dipToPixels(owner.getActivity().getApplicationContext(), 20.0f);
			break;
		case 4:
			AppSettings.keyboardHeightLand = owner.landBaseHeight + AppSettings.dipToPixels(owner.getActivity().getApplicationContext(), 40.0f);
			break;
		default:
			AppSettings.keyboardHeightLand = owner.landBaseHeight;
		}

		// landHeightProgress is read by initViews to restore the bar's position.
		AppSettings.landHeightProgress = progress;
		KeyboardSettingActivityblue.editor.putInt("keyboardHeightLand", AppSettings.keyboardHeightLand);
		KeyboardSettingActivityblue.editor.putInt("progressDefaultLand", progress);
		KeyboardSettingActivityblue.editor.commit();
	}
}
