/*
 * Click handler that makes a view act as the back key on the built-in theme screen, leaving it.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class ApplySingleBackListener implements View.OnClickListener {
    final ApplySingleThemeActivityblue activity;

    ApplySingleBackListener(ApplySingleThemeActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
