/*
 * Forwards each click on the view it is set on to the home activity's showMenu.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class StartHomeMenuListener implements View.OnClickListener {
    final StartHomeActivityblue activity;

    StartHomeMenuListener(StartHomeActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMenu();
    }
}
