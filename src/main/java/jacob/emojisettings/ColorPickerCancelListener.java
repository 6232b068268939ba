/*
 * Cancel handler for the font tab's colour picker; its onClick is empty, so neither AppSettings
 * nor the editor is touched.
 */
package jacob.emojisettings;

import android.content.DialogInterface;

class ColorPickerCancelListener implements DialogInterface.OnClickListener {
	final FontTabFragment owner;

	ColorPickerCancelListener(FontTabFragment owner_){
		owner = owner_;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
