/*
 * Shows the shared rate-and-share menu dialog of the font screen when its menu button is tapped.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class FontMenuClickListener implements View.OnClickListener {
	final FontLoadActivityblue activity;

	FontMenuClickListener(FontLoadActivityblue activity) {
		this.activity = activity;
	}

	public void onClick(View source) {
		this.activity.menuDialog.show();
	}
}
