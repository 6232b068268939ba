package jacob.keyboard.emojikeyboard;

import android.view.View;

class ApplySingleDismissListener implements View.OnClickListener {
    final ApplySingleThemeActivityblue activity;

    ApplySingleDismissListener(ApplySingleThemeActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runs the secondary action, then closes the menu dialog.
        DialogHelper.launchSecondaryAction(activity.getApplicationContext());
        activity.menuDialog.dismiss();
    }
}
