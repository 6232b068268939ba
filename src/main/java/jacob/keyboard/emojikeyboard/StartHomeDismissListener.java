package jacob.keyboard.emojikeyboard;

import android.view.View;

/**
 * Runs the primary action, then closes the menu dialog.
 */
class StartHomeDismissListener implements View.OnClickListener {
    final StartHomeActivityblue activity;

    StartHomeDismissListener(StartHomeActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.launchPrimaryAction(activity.getApplicationContext());
        activity.menuDialog.dismiss();
    }
}
