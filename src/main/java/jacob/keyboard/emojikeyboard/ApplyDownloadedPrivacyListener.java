/*
 * Click handler for the downloaded-theme screen's menu that opens the privacy policy screen and
 * then closes the menu dialog held by that activity.
 */
package jacob.keyboard.emojikeyboard;

import android.content.Intent;
import android.view.View;

class ApplyDownloadedPrivacyListener implements View.OnClickListener {
    final ApplyDownloadedSingleThemeActivityblue activity;

    ApplyDownloadedPrivacyListener(ApplyDownloadedSingleThemeActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), AnimalPrivacyPolicyActivity.class);
        activity.startActivity(intent);
        activity.menuDialog.dismiss();
    }
}
