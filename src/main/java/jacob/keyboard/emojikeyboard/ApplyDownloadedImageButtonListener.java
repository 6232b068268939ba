/*
 * Click handler for the downloaded-theme screen's apply button. Each click passes the application
 * context and the stored button to the activity's handleImageButton.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;
import android.widget.ImageButton;

class ApplyDownloadedImageButtonListener implements View.OnClickListener {
    final ApplyDownloadedSingleThemeActivityblue activity;
    private final ImageButton button;

    ApplyDownloadedImageButtonListener(ApplyDownloadedSingleThemeActivityblue activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        activity.handleImageButton(activity.getApplicationContext(), button);
    }
}
