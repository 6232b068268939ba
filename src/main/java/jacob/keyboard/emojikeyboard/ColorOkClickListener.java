package jacob.keyboard.emojikeyboard;

import android.content.DialogInterface;

class ColorOkClickListener implements com.a.a.a.a_2 {
    final ChooseKeypadImageActivityblue activity;

    ColorOkClickListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    /**
     * The picked colour becomes the key text colour, saved and shown on the preview.
     */
    public void a(DialogInterface dialog, int color, Integer[] allColors) {
        activity.textColor = color;
        activity.saveColorAndRefresh(true);
    }
}
