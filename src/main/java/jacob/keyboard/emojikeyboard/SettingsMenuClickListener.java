/*
 * Each click calls showMenu, which builds a new PopupWindow and stores it in the activity's dialog
 * field, replacing any earlier one.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

/**
 * Opens the activity's menu, anchored to its menuButton.
 */
class SettingsMenuClickListener implements View.OnClickListener{
	
	final KeyboardSettingActivityblue activity;
	
	SettingsMenuClickListener(KeyboardSettingActivityblue activity){
		this.activity = activity;
		
	}
	
	@Override
	public void onClick(View arg0) {
		this.activity.showMenu(this.activity.getApplicationContext(), this.activity.menuButton);
		
	}
	

}
