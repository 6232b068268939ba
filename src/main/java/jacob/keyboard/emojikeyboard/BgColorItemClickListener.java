package jacob.keyboard.emojikeyboard;

import android.view.View;
import android.widget.AdapterView;

class BgColorItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseKeypadImageActivityblue activity;

    BgColorItemClickListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 opens the background-colour picker; the others are the palette's colours.
        if (position == 0) {
            activity.showBgColorDialog(true, false);
        } else {
            setBackgroundColor(activity, activity.colorPalette[position]);
        }
    }

    /**
     * One colour serves both orientations; the flag of the orientation on show says that it
     * replaces that orientation's image.
     */
    static void setBackgroundColor(ChooseKeypadImageActivityblue activity, int color) {
        AppSettings.bgColor = color;
        activity.prefsEditor.putInt("bgColorCode", color);
        if (!activity.landscape) {
            AppSettings.isPortraitBgColorChanged = true;
            activity.prefsEditor.putBoolean("ispotraitbgcolorchange", true);
        } else {
            AppSettings.isLandscapeBgColorChanged = true;
            activity.prefsEditor.putBoolean("islandscapebgcolorchange", true);
        }
        if (AppSettings.useApply) {
            activity.prefsEditor.apply();
        } else {
            activity.prefsEditor.commit();
        }
        activity.updateBackgroundPreview();
        activity.updateButtonVisibility();
    }
}
