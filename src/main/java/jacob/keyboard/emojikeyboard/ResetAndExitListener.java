package jacob.keyboard.emojikeyboard;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog handler for the downloaded-theme reset. It clears both photo flags and both
 * background-colour flags in memory and in preferences, sets "photochange" to true, and makes
 * the theme current with its own images for both orientations.
 */
class ResetAndExitListener implements DialogInterface.OnClickListener {
    final ApplyDownloadedSingleThemeActivityblue activity;
    private final Intent intent;

    ResetAndExitListener(ApplyDownloadedSingleThemeActivityblue activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppSettings.isPortraitPhotoSet = false;
        AppSettings.isLandscapePhotoSet = false;
        activity.prefsEditor.putBoolean("isPhotoSet", false);
        activity.prefsEditor.putBoolean("isLandScapePhotoSet", false);
        activity.prefsEditor.putBoolean("photochange", true);
        AppSettings.isPortraitBgColorChanged = false;
        activity.prefsEditor.putBoolean("ispotraitbgcolorchange", false);
        AppSettings.isLandscapeBgColorChanged = false;
        activity.prefsEditor.putBoolean("islandscapebgcolorchange", false);
        // The theme's own images replace the photos, as the built-in theme's Reset does.
        AppSettings.applyThemeImages(activity.getApplicationContext());
        AppSettings.applyPortraitImage(activity.getApplicationContext());
        AppSettings.applyLandscapeImage(activity.getApplicationContext());
        // apply() writes to disk in the background, while commit() blocks until the write
        // finishes.
        if (AppSettings.useApply) {
            activity.prefsEditor.apply();
        } else {
            activity.prefsEditor.commit();
        }
        // Any ad exception is swallowed so the broadcast and exit still run.
        try {
            if (activity.adHelper.isReady()) {
                activity.adHelper.show();
            }
        } catch (Exception e) {
        }
        activity.sendBroadcast(intent);
        activity.onBackPressed();
    }
}
