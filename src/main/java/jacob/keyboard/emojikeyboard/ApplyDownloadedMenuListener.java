/*
 * Click handler that opens the downloaded-theme screen's menu through showMenu, which builds a new
 * dialog on every click.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class ApplyDownloadedMenuListener implements View.OnClickListener {
    final ApplyDownloadedSingleThemeActivityblue activity;

    ApplyDownloadedMenuListener(ApplyDownloadedSingleThemeActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMenu();
    }
}
