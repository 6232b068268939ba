package jacob.keyboard.emojikeyboard;

import android.view.View;
import android.widget.ImageButton;

/**
 * Click handler that passes the button fixed at construction, not the clicked view, together with
 * the application context, to the activity's handleImageButton.
 */
class ApplySingleImageButtonListener implements View.OnClickListener {
    final ApplySingleThemeActivityblue activity;
    private final ImageButton button;

    ApplySingleImageButtonListener(ApplySingleThemeActivityblue activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        activity.handleImageButton(activity.getApplicationContext(), button);
    }
}
