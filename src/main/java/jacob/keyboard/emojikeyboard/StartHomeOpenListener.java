package jacob.keyboard.emojikeyboard;

import android.content.Intent;
import android.view.View;

/**
 * Opens one of the other screens. The intent always carries extras, because the customise screen
 * reads getExtras() without a null check.
 */
class StartHomeOpenListener implements View.OnClickListener {
    final StartHomeActivityblue activity;
    private final Class<?> target;

    StartHomeOpenListener(StartHomeActivityblue activity, Class<?> target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, target);
        intent.putExtra("NotificationFlg", false);
        activity.startActivity(intent);
    }
}
