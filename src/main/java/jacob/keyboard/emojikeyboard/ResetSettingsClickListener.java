package jacob.keyboard.emojikeyboard;

import android.view.View;

/**
 * Resets settings through DialogHelper, then closes the activity's dialog.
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

		
	}

}
