/*
 * Ties the choose-background button to the keypad-image activity; the listener keeps no state
 * beyond that activity.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class ChooseKeypadChooseBgListener implements View.OnClickListener {
    final ChooseKeypadImageActivityblue activity;

    ChooseKeypadChooseBgListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap only opens the photo chooser.
        activity.showPhotoChooser();
    }
}
