/*
 * Confirm handler for the built-in theme screen that resets theme images for the activity's
 * themeIndex where no user photo is set, updates the photo flags in memory and in preferences,
 * saves them, then leaves the screen.
 */
package jacob.keyboard.emojikeyboard;

import android.content.DialogInterface;

class ApplySingleConfirmListener implements DialogInterface.OnClickListener {
    final ApplySingleThemeActivityblue activity;

    ApplySingleConfirmListener(ApplySingleThemeActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With a photo in at least one orientation, only the orientation without a photo is
        // reset, and theme i is made current as resetThemeImages does.
        if (AppSettings.isPortraitPhotoSet || AppSettings.isLandscapePhotoSet) {
            // With photos in both orientations, neither branch runs, so no images change and only
            // tmpPos and the downloaded flag below are written.
            if (!AppSettings.isLandscapePhotoSet) {
                AppSettings.isLandscapePhotoSet = false;
                activity.prefsEditor.putBoolean("isLandScapePhotoSet", false);
                AppSettings.resetLandscapeImage(activity.getApplicationContext(), activity.themeIndex);
            } else if (!AppSettings.isPortraitPhotoSet) {
                AppSettings.isPortraitPhotoSet = false;
                activity.prefsEditor.putBoolean("isPhotoSet", false);
                AppSettings.resetPortraitImage(activity.getApplicationContext(), activity.themeIndex);
            }
            // tmpPos records the chosen themeIndex; isDownloadedTheme is cleared both in
            // preferences and in memory so the two stay in step.
            activity.prefsEditor.putInt("tmpPos", activity.themeIndex).putBoolean("isDownloadedTheme", false);
            AppSettings.isDownloadedTheme = false;
        } else {
            AppSettings.resetThemeImages(activity.getApplicationContext(), activity.themeIndex);
            AppSettings.isPortraitPhotoSet = false;
            AppSettings.isLandscapePhotoSet = false;
            activity.prefsEditor.putBoolean("isPhotoSet", false);
            activity.prefsEditor.putBoolean("isLandScapePhotoSet", false);
        }
        // apply saves in the background and commit at once; either one runs before the screen is
        // left.
        if (AppSettings.useApply) {
            activity.prefsEditor.apply();
        } else {
            activity.prefsEditor.commit();
        }
        activity.onBackPressed();
    }
}
