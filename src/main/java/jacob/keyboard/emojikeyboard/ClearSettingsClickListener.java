package jacob.keyboard.emojikeyboard;

import android.view.View;

/**
 * Clears settings through DialogHelper, then closes the activity's dialog.
 */
class ClearSettingsClickListener implements View.OnClickListener{
	
	final KeyboardSettingActivityblue activity;

	ClearSettingsClickListener(KeyboardSettingActivityblue activity){
		this.activity = activity;		
	}
	@Override
	public void onClick(View arg0) {
		
		DialogHelper.clearSettings( this.activity.getApplicationContext());
		this.activity.dialog.dismiss();
		
		
	}

	
}
