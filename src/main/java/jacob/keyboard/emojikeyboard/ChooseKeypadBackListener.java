/*
 * Routes a tap on the keypad-image screen's back button to the activity's own back handling, so
 * both behave alike.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class ChooseKeypadBackListener implements View.OnClickListener {
    final ChooseKeypadImageActivityblue activity;

    ChooseKeypadBackListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
