/*
 * Click listener that opens AnimalPrivacyPolicyActivity from LangLoadActivityblue, then dismisses
 * that activity's dialog and leaves the activity itself open.
 */
package jacob.keyboard.emojikeyboard;

import android.content.Intent;
import android.view.View;

class LangPrivacyPolicyClickListener implements View.OnClickListener{
	
	final LangLoadActivityblue activity;

	LangPrivacyPolicyClickListener(LangLoadActivityblue activity){
		this.activity = activity;
		
	}
	@Override
	public void onClick(View arg0) {
		
		Intent i = new Intent(activity.getApplicationContext(), AnimalPrivacyPolicyActivity.class);
		activity.startActivity(i);
		this.activity.dialog.dismiss();
		
	}


}
