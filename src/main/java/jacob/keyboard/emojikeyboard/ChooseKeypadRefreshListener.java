package jacob.keyboard.emojikeyboard;

import android.view.View;

class ChooseKeypadRefreshListener implements View.OnClickListener {
    final ChooseKeypadImageActivityblue activity;

    ChooseKeypadRefreshListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap only opens the photo chooser and refreshes nothing here.
        activity.showPhotoChooser();
    }
}
