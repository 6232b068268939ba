/*
 * Sets the two tab buttons to their pressed and unpressed images to match the layout being made
 * visible, so the tabs' look and the shown panel stay in step.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class OpacityButtonListener implements View.OnClickListener {
    final ChooseKeypadImageActivityblue activity;

    OpacityButtonListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows the opacity panel in place of the image-background panel.
        activity.opacityButton.setBackgroundResource(R.drawable.opacity_presed);
        activity.bgButton.setBackgroundResource(R.drawable.backgroundchage_unpresed);
        activity.imageBgLayout.setVisibility(View.GONE);
        activity.opacityLayout.setVisibility(View.VISIBLE);
    }
}
