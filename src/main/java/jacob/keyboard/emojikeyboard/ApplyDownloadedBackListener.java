/*
 * Passes a click on the downloaded-theme screen's back button to that activity's own back
 * handling, as the system back key would.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class ApplyDownloadedBackListener implements View.OnClickListener {
    final ApplyDownloadedSingleThemeActivityblue activity;

    ApplyDownloadedBackListener(ApplyDownloadedSingleThemeActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
