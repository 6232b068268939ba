/*
 * Click handler that switches the keypad editor to its background-image panel: the background
 * button shows pressed, the opacity button unpressed, and only the image-background layout is
 * visible.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class ChooseKeypadBackgroundListener implements View.OnClickListener {
    final ChooseKeypadImageActivityblue activity;

    ChooseKeypadBackgroundListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.opacityButton.setBackgroundResource(R.drawable.opacity_unpresed);
        activity.bgButton.setBackgroundResource(R.drawable.backgroundchage_presed);
        activity.opacityLayout.setVisibility(View.GONE);
        activity.imageBgLayout.setVisibility(View.VISIBLE);
    }
}
