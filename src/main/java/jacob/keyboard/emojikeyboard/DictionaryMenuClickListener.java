/*
 * Shows the rate-and-share menu dialog built in DictionaryLoadActivityblue.onCreate when the menu
 * button is tapped.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class DictionaryMenuClickListener implements View.OnClickListener {
	final DictionaryLoadActivityblue activity;

	DictionaryMenuClickListener(DictionaryLoadActivityblue activity) {
		this.activity = activity;
	}

	public void onClick(View source) {
		this.activity.menuDialog.show();
	}
}
