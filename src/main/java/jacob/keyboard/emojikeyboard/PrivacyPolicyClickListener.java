/*
 * Click listener that opens AnimalPrivacyPolicyActivity from KeyboardSettingActivityblue, then
 * dismisses that activity's dialog and leaves the activity itself open.
 */
package jacob.keyboard.emojikeyboard;

import android.content.Intent;
import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener{
	
	final KeyboardSettingActivityblue activity;

	PrivacyPolicyClickListener(KeyboardSettingActivityblue activity){
		this.activity = activity;
		
	}
	@Override
	public void onClick(View arg0) {
		
		Intent i = new Intent(activity.getApplicationContext(), AnimalPrivacyPolicyActivity.class);
		activity.startActivity(i);
		this.activity.dialog.dismiss();
		
	}


}
