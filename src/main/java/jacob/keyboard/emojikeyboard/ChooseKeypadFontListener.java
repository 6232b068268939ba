package jacob.keyboard.emojikeyboard;

import android.view.View;

class ChooseKeypadFontListener implements View.OnClickListener {
    final ChooseKeypadImageActivityblue activity;

    ChooseKeypadFontListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows the font-style panel. The three panels share one place, so only one is shown at a time.
        activity.fontButton.setBackgroundResource(R.drawable.font_presed);
        activity.colorButton.setBackgroundResource(R.drawable.color_unpresed);
        activity.bgColorButton.setBackgroundResource(R.drawable.bgchange_unpresed);
        activity.fontSelectLayout.setVisibility(View.VISIBLE);
        activity.fontColorLayout.setVisibility(View.GONE);
        activity.imageLayout.setVisibility(View.GONE);
    }
}
