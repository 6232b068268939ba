package jacob.keyboard.emojikeyboard;

import android.view.View;

class ApplyDownloadedRateListener implements View.OnClickListener {
    final ApplyDownloadedSingleThemeActivityblue activity;

    ApplyDownloadedRateListener(ApplyDownloadedSingleThemeActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the app's store page, then closes the menu dialog.
        DialogHelper.rateApp(activity.getApplicationContext());
        activity.menuDialog.dismiss();
    }
}
