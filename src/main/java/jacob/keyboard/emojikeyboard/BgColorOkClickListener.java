package jacob.keyboard.emojikeyboard;

import android.content.DialogInterface;

class BgColorOkClickListener implements com.a.a.a.a_2 {
    final ChooseKeypadImageActivityblue activity;

    BgColorOkClickListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    /**
     * The picked colour becomes the background of the orientation on show.
     */
    public void a(DialogInterface dialog, int color, Integer[] allColors) {
        BgColorItemClickListener.setBackgroundColor(activity, color);
    }
}
