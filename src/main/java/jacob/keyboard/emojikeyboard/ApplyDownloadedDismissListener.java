package jacob.keyboard.emojikeyboard;

import android.view.View;

class ApplyDownloadedDismissListener implements View.OnClickListener {
    final ApplyDownloadedSingleThemeActivityblue activity;

    ApplyDownloadedDismissListener(ApplyDownloadedSingleThemeActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runs the secondary action, then closes the menu dialog.
        DialogHelper.launchSecondaryAction(activity.getApplicationContext());
        activity.menuDialog.dismiss();
    }
}
