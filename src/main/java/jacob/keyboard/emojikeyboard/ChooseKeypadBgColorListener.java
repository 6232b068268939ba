package jacob.keyboard.emojikeyboard;

import android.view.View;

class ChooseKeypadBgColorListener implements View.OnClickListener {
    final ChooseKeypadImageActivityblue activity;

    ChooseKeypadBgColorListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows the background panel. The three panels share one place, so only one is shown at a time.
        activity.fontButton.setBackgroundResource(R.drawable.font_unpresed);
        activity.colorButton.setBackgroundResource(R.drawable.color_unpresed);
        activity.bgColorButton.setBackgroundResource(R.drawable.bgchange_presed);
        activity.fontSelectLayout.setVisibility(View.GONE);
        activity.fontColorLayout.setVisibility(View.GONE);
        activity.imageLayout.setVisibility(View.VISIBLE);
    }
}
