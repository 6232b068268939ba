/*
 * Click listener that makes a button act as back: any click calls KeyboardSettingActivityblue's
 * onBackPressed.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {

	final KeyboardSettingActivityblue activity;
	
	BackButtonClickListener(KeyboardSettingActivityblue activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		this.activity.onBackPressed();
		
	}
	

}
