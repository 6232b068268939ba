/*
 * Dialog button handler with an empty body, so a click on it writes no setting and changes no
 * field.
 */
package jacob.keyboard.emojikeyboard;

import android.content.DialogInterface;

class BgColorCancelClickListener implements DialogInterface.OnClickListener {
    final ChooseKeypadImageActivityblue activity;

    BgColorCancelClickListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    /**
     * Cancel saves nothing.
     */
    public void onClick(DialogInterface dialog, int which) {
    }
}
