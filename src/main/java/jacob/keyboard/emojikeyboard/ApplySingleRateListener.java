package jacob.keyboard.emojikeyboard;

import android.view.View;

class ApplySingleRateListener implements View.OnClickListener {
    final ApplySingleThemeActivityblue activity;

    ApplySingleRateListener(ApplySingleThemeActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the app's store page, then closes the menu dialog.
        DialogHelper.rateApp(activity.getApplicationContext());
        activity.menuDialog.dismiss();
    }
}
