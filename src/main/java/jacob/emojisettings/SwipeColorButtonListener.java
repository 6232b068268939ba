/*
 * Forwards a click on the swipe colour button to the owning fragment's showColorDialog.
 */
package jacob.emojisettings;

import android.view.View;

class SwipeColorButtonListener implements View.OnClickListener {
	final SwipeSettingsFragment owner;

	SwipeColorButtonListener(SwipeSettingsFragment owner_) {
		owner = owner_;
	}

	public void onClick(View v) {
		owner.showColorDialog();
	}
}
