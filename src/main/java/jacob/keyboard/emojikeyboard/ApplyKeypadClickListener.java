package jacob.keyboard.emojikeyboard;

import android.view.View;

/**
 * Opens the activity's font menu, anchored to its fontButton.
 */
class ApplyKeypadClickListener implements View.OnClickListener{
	
	final KeyboardSettingActivityblue activity;
	
	ApplyKeypadClickListener(KeyboardSettingActivityblue activity){
		this.activity = activity;
		
	}
	
	@Override
	public void onClick(View arg0) {
		this.activity.showFontMenu(this.activity.getApplicationContext(), this.activity.fontButton);
		
	}
	

}
