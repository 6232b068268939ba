package jacob.keyboard.emojikeyboard;

import android.content.Intent;
import android.view.View;

class ChooseKeypadSettingListener implements View.OnClickListener {
    final ChooseKeypadImageActivityblue activity;

    ChooseKeypadSettingListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Request code 100: coming back from the settings screen refreshes the preview.
        activity.startActivityForResult(new Intent(activity, KeyboardSettingActivityblue.class), 100);
    }
}
