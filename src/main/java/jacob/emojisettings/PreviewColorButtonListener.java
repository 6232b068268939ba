/*
 * Opens the colour picker for the hint colour. pickedColor is seeded with the saved hintColor, and
 * false sends the pick to the hint.
 */
package jacob.emojisettings;

import android.view.View;

import jacob.keyboard.emojikeyboard.AppSettings;

class PreviewColorButtonListener implements View.OnClickListener {
	final FontTabFragment owner;

	PreviewColorButtonListener(FontTabFragment owner_) {
		owner = owner_;
	}

	public void onClick(View v) {
		owner.pickedColor = AppSettings.hintColor;
		owner.showColorPicker(false, false);
	}
}
