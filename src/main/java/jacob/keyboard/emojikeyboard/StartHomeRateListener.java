package jacob.keyboard.emojikeyboard;

import android.view.View;

/**
 * Opens the app's store page, then closes the menu dialog.
 */
class StartHomeRateListener implements View.OnClickListener {
    final StartHomeActivityblue activity;

    StartHomeRateListener(StartHomeActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.rateApp(activity.getApplicationContext());
        activity.menuDialog.dismiss();
    }
}
