/*
 * Re-enables the keypad-image screen's buttons whenever the dialog it is attached to closes,
 * whether by a pick, a cancel or a back press.
 */
package jacob.keyboard.emojikeyboard;

import android.content.DialogInterface;

class ChooseKeypadDialogDismissListener implements DialogInterface.OnDismissListener {
    final ChooseKeypadImageActivityblue activity;

    ChooseKeypadDialogDismissListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The chooser disabled the buttons when it opened.
        activity.enableButtons();
    }
}
