package jacob.keyboard.emojikeyboard;

import android.view.View;

/**
 * Resets settings through DialogHelper, closes the activity's dialog and builds the screen again.
 */
class ResetSettingsClickListener implements View.OnClickListener{

	final KeyboardSettingActivityblue activity;
	ResetSettingsClickListener(KeyboardSettingActivityblue activity){

		this.activity = activity;
		
	}
	@Override
	public void onClick(View arg0) {
		DialogHelper.resetSettings( this.activity.getApplicationContext());
		this.activity.dialog.dismiss();
		// Built again, every page shows the settings as they are now.
		this.activity.recreate();

		
	}

}
