/*
 * Click handler for the share entry in the downloaded-theme screen's menu; showMenu registers it.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class ApplyDownloadedShareListener implements View.OnClickListener {
    final ApplyDownloadedSingleThemeActivityblue activity;

    ApplyDownloadedShareListener(ApplyDownloadedSingleThemeActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shares the app, then closes the menu dialog.
        DialogHelper.shareApp(activity.getApplicationContext());
        // showMenu sets menuDialog before it creates this listener, so the field holds the open
        // dialog when the click arrives.
        activity.menuDialog.dismiss();
    }
}
