/*
 * Menu click handler on the built-in theme screen that opens the privacy policy screen, then
 * dismisses the activity's menu dialog.
 */
package jacob.keyboard.emojikeyboard;

import android.content.Intent;
import android.view.View;

class ApplySinglePrivacyListener implements View.OnClickListener {
    final ApplySingleThemeActivityblue activity;

    ApplySinglePrivacyListener(ApplySingleThemeActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), AnimalPrivacyPolicyActivity.class);
        activity.startActivity(intent);
        activity.menuDialog.dismiss();
    }
}
