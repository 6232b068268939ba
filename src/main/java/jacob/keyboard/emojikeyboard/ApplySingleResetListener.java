/*
 * Reset handler for the built-in theme screen: it restores theme images for themeIndex, clears
 * both photo flags and both background-colour flags in memory and preferences, saves, and leaves.
 */
package jacob.keyboard.emojikeyboard;

import android.content.DialogInterface;

class ApplySingleResetListener implements DialogInterface.OnClickListener {
    final ApplySingleThemeActivityblue activity;

    ApplySingleResetListener(ApplySingleThemeActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppSettings.resetThemeImages(activity.getApplicationContext(), activity.themeIndex);
        AppSettings.isPortraitPhotoSet = false;
        AppSettings.isLandscapePhotoSet = false;
        activity.prefsEditor.putBoolean("isPhotoSet", false);
        activity.prefsEditor.putBoolean("isLandScapePhotoSet", false);
        // Unlike the confirm handler, reset also drops any changed background colours for both
        // orientations.
        AppSettings.isPortraitBgColorChanged = false;
        activity.prefsEditor.putBoolean("ispotraitbgcolorchange", false);
        AppSettings.isLandscapeBgColorChanged = false;
        activity.prefsEditor.putBoolean("islandscapebgcolorchange", false);
        // apply saves in the background, commit at once.
        if (AppSettings.useApply) {
            activity.prefsEditor.apply();
        } else {
            activity.prefsEditor.commit();
        }
        activity.onBackPressed();
    }
}
