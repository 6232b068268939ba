/*
 * Switches the keypad-image screen to portrait, then refreshes the photo buttons and button
 * visibility so they match the newly shown orientation.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class ChooseKeypadPortraitListener implements View.OnClickListener {
    final ChooseKeypadImageActivityblue activity;

    ChooseKeypadPortraitListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setLandscapeLayout(false);
        activity.updatePhotoButtons();
        activity.updateButtonVisibility();
    }
}
