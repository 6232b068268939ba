/*
 * Wires the change-emoji button to the fragment's showEmojiDialog, which builds a new dialog on
 * each click.
 */
package jacob.emojisettings;

import android.view.View;

class OpenEmojiDialogListener implements View.OnClickListener {
	final DisplayTabFragment owner;

	OpenEmojiDialogListener(DisplayTabFragment owner_) {
		owner = owner_;
	}

	public void onClick(View view) {
		owner.showEmojiDialog();
	}
}
