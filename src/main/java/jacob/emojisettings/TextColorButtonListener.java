/*
 * Opens the colour picker for the key text colour. pickedColor is seeded with textColor, and true
 * sends the pick to the text swatch.
 */
package jacob.emojisettings;

import android.view.View;

import jacob.keyboard.emojikeyboard.AppSettings;

class TextColorButtonListener implements View.OnClickListener {
	final FontTabFragment owner;

	TextColorButtonListener(FontTabFragment owner_) {
		owner = owner_;
	}

	public void onClick(View v) {
		owner.pickedColor = AppSettings.textColor;
		owner.showColorPicker(false, true);
	}
}
