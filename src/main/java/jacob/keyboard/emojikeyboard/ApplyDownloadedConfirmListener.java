package jacob.keyboard.emojikeyboard;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Confirm handler that makes the theme current, fills theme images for orientations without a
 * user photo, saves, broadcasts, then leaves.
 */
class ApplyDownloadedConfirmListener implements DialogInterface.OnClickListener {
    final ApplyDownloadedSingleThemeActivityblue activity;
    private final Intent intent;

    ApplyDownloadedConfirmListener(ApplyDownloadedSingleThemeActivityblue activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.prefsEditor.putBoolean("photochange", false);
        // The theme is made current. Each orientation below is then filled unless it has its own
        // photo.
        AppSettings.applyThemeImages(activity.getApplicationContext());
        if (!AppSettings.isLandscapePhotoSet) {
            AppSettings.applyLandscapeImage(activity.getApplicationContext());
        }
        if (!AppSettings.isPortraitPhotoSet) {
            AppSettings.applyPortraitImage(activity.getApplicationContext());
        }
        if (AppSettings.useApply) {
            activity.prefsEditor.apply();
        } else {
            activity.prefsEditor.commit();
        }
        activity.sendBroadcast(intent);
        activity.onBackPressed();
    }
}
