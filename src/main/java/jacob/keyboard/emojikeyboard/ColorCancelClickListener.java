/*
 * Cancel listener for a colour dialog on the keypad-image screen; it changes no state, neither the
 * activity's colours nor the preferences.
 */
package jacob.keyboard.emojikeyboard;

import android.content.DialogInterface;

class ColorCancelClickListener implements DialogInterface.OnClickListener {
    final ChooseKeypadImageActivityblue activity;

    ColorCancelClickListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    /**
     * Cancel saves nothing.
     */
    public void onClick(DialogInterface dialog, int which) {
    }
}
