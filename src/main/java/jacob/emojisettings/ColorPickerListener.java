/*
 * Implements com.a.a.g with an empty a(int), so the colour passed in is dropped.
 */
package jacob.emojisettings;

class ColorPickerListener implements com.a.a.g {
	final FontTabFragment owner;

	ColorPickerListener(FontTabFragment owner_) {
		owner = owner_;
	}

	public void a(int color) {
	}
}
