package jacob.emojisettings;

import android.content.DialogInterface;

class ColorPickerOkListener implements com.a.a.a.a_2 {
	final FontTabFragment owner;
	private final boolean applyToText;

	ColorPickerOkListener(FontTabFragment owner_, boolean applyToText_) {
		owner = owner_;
		applyToText = applyToText_;
	}

	/**
	 * The picked colour is saved at once, to the text or hint colour according to applyToText.
	 */
	public void a(DialogInterface dialogInterface, int pickedColor, Integer[] allColors) {
		owner.pickedColor = pickedColor;
		owner.saveColor(applyToText);
		if (allColors != null) {
			StringBuilder sb = null;
			for (Integer color : allColors) {
				// Null entries in allColors are skipped.
				if (color == null)
					continue;
				if (sb == null)
					sb = new StringBuilder("Color List:");
				sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
			}
		}
	}

}
