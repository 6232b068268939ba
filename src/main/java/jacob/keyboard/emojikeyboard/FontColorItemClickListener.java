package jacob.keyboard.emojikeyboard;

import android.view.View;
import android.widget.AdapterView;

class FontColorItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseKeypadImageActivityblue activity;

    FontColorItemClickListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 opens the font-colour dialog. Other positions index colorPalette
        // directly, so palette slot 0 is never chosen here.
        if (position == 0) {
            activity.showFontColorDialog();
        } else {
            activity.textColor = activity.colorPalette[position];
            activity.saveColorAndRefresh(true);
        }
    }
}
