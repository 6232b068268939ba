/*
 * Click handler that opens the built-in theme screen's menu through showMenu, which builds a new
 * dialog on every click.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class ApplySingleMenuListener implements View.OnClickListener {
    final ApplySingleThemeActivityblue activity;

    ApplySingleMenuListener(ApplySingleThemeActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMenu();
    }
}
