/*
 * Click listener that makes a button act as back: any click calls LangLoadActivityblue's
 * onBackPressed.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class LangBackClickListener implements View.OnClickListener{
	
	final LangLoadActivityblue activity;

	LangBackClickListener(LangLoadActivityblue activity){
		this.activity = activity;
		
	}

	@Override
	public void onClick(View arg0) {
		this.activity.onBackPressed();
		
	}

}
