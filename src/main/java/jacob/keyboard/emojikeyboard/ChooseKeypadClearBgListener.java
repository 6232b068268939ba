/*
 * Handles the clear-photo button. The orientation on show gets its theme image again and its photo
 * flag is turned off in AppSettings and in the preferences. The editor is then saved, and the
 * photo buttons, button visibility and preview are refreshed.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class ChooseKeypadClearBgListener implements View.OnClickListener {
    final ChooseKeypadImageActivityblue activity;

    ChooseKeypadClearBgListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Drops the photo of the orientation on show: the theme's own image is written back over it.
        if (!activity.landscape) {
            // A downloaded theme's image comes from applyPortraitImage; a built-in theme is reset
            // from its themeIndex.
            if (AppSettings.isDownloadedTheme) {
                AppSettings.applyPortraitImage(activity);
            } else {
                AppSettings.resetPortraitImage(activity, activity.themeIndex);
            }
            // The flag is set both in memory and in the preferences, so a later load of the
            // settings agrees with the screen.
            AppSettings.isPortraitPhotoSet = false;
            activity.prefsEditor.putBoolean("isPhotoSet", false);
        } else {
            if (AppSettings.isDownloadedTheme) {
                AppSettings.applyLandscapeImage(activity);
            } else {
                AppSettings.resetLandscapeImage(activity, activity.themeIndex);
            }
            AppSettings.isLandscapePhotoSet = false;
            activity.prefsEditor.putBoolean("isLandScapePhotoSet", false);
        }
        // apply writes to disk in the background and commit writes at once; either way the edits
        // above are saved.
        if (AppSettings.useApply) {
            activity.prefsEditor.apply();
        } else {
            activity.prefsEditor.commit();
        }
        // The refreshes come last, after the image and flags have changed.
        activity.updatePhotoButtons();
        activity.updateButtonVisibility();
        activity.updateBackgroundPreview();
    }
}
