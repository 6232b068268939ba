/*
 * Click listener that calls DialogHelper.resetSettings with the application context and then
 * dismisses the activity's dialog, without recreating the activity.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class LangResetClickListener implements View.OnClickListener{
	
	final LangLoadActivityblue activity;

	LangResetClickListener(LangLoadActivityblue activity){

		this.activity = activity;
		
	}
	@Override
	public void onClick(View arg0) {
		DialogHelper.resetSettings( this.activity.getApplicationContext());
		this.activity.dialog.dismiss();

		
	}

}
