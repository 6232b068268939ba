/*
 * Saves the suggestion text size when the user releases the size bar; progress changes while
 * dragging are ignored.
 */
package jacob.emojisettings;

import android.widget.SeekBar;

import jacob.keyboard.emojikeyboard.KeyboardSettingActivityblue;
import jacob.keyboard.emojikeyboard.AppSettings;

class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
	final DisplayTabFragment owner;

	TextSizeSeekListener(DisplayTabFragment owner_) {
		owner = owner_;
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		// The bar runs 0 to 9, so sizes run 10 to 19. initViews reverses this with
		// suggestionTextSize % 10, so a size of 14 puts the bar at 4.
		AppSettings.suggestionTextSize = owner.textSizeBar.getProgress() + 10;
		KeyboardSettingActivityblue.editor.putInt("suggetiontextsize", AppSettings.suggestionTextSize);
		KeyboardSettingActivityblue.editor.commit();
	}
}
