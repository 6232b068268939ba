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
	 * index is taken as the picked colour and saved at once, to the text or hint colour according
	 * to applyToText.
	 */
	public void a(DialogInterface dialogInterface, int index, Integer[] allColors) {
		owner.pickedColor = index;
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
