/*
 * Switches the keypad-image screen to landscape, then refreshes the photo buttons and button
 * visibility so they match the newly shown orientation.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class ChooseKeypadLandscapeListener implements View.OnClickListener {
    final ChooseKeypadImageActivityblue activity;

    ChooseKeypadLandscapeListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setLandscapeLayout(true);
        activity.updatePhotoButtons();
        activity.updateButtonVisibility();
    }
}
