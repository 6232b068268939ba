/*
 * Click listener that calls DialogHelper.clearSettings with the application context and then
 * dismisses the activity's dialog, without recreating the activity.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class LangClearClickListener implements View.OnClickListener{
	
	final LangLoadActivityblue activity;

	LangClearClickListener(LangLoadActivityblue activity){
		this.activity = activity;		
	}
	@Override
	public void onClick(View arg0) {
		
		DialogHelper.clearSettings( this.activity.getApplicationContext());
		this.activity.dialog.dismiss();
		
		
	}

	
}
