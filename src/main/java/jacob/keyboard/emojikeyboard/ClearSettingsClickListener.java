package jacob.keyboard.emojikeyboard;

import android.view.View;

/**
 * Clears settings through DialogHelper, closes the activity's dialog and builds the screen again.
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
		// Built again, every page shows the settings as they are now.
		this.activity.recreate();
		
		
	}

	
}
