package jacob.keyboard.emojikeyboard;

import android.view.View;

class ChooseKeypadColorListener implements View.OnClickListener {
    final ChooseKeypadImageActivityblue activity;

    ChooseKeypadColorListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows the font-colour panel. The three panels share one place, so only one is shown at a time.
        activity.fontButton.setBackgroundResource(R.drawable.font_unpresed);
        activity.colorButton.setBackgroundResource(R.drawable.color_presed);
        activity.bgColorButton.setBackgroundResource(R.drawable.bgchange_unpresed);
        activity.fontSelectLayout.setVisibility(View.GONE);
        activity.fontColorLayout.setVisibility(View.VISIBLE);
        activity.imageLayout.setVisibility(View.GONE);
    }
}
