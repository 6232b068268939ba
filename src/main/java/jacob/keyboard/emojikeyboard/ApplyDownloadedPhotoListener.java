package jacob.keyboard.emojikeyboard;

import android.view.View;

class ApplyDownloadedPhotoListener implements View.OnClickListener {
    final ApplyDownloadedSingleThemeActivityblue activity;

    ApplyDownloadedPhotoListener(ApplyDownloadedSingleThemeActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runs the primary action, then closes the menu dialog.
        DialogHelper.launchPrimaryAction(activity.getApplicationContext());
        activity.menuDialog.dismiss();
    }
}
