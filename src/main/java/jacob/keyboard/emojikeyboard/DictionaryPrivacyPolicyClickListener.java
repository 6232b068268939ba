/*
 * Opens AnimalPrivacyPolicyActivity through an explicit intent built on the application context,
 * then dismisses the activity's menu dialog once the new screen has been requested.
 */
package jacob.keyboard.emojikeyboard;

import android.content.Intent;
import android.view.View;

class DictionaryPrivacyPolicyClickListener implements View.OnClickListener {
   final DictionaryLoadActivityblue activity;

   DictionaryPrivacyPolicyClickListener(DictionaryLoadActivityblue activity) {
      this.activity = activity;
   }

   public void onClick(View source) {
      this.activity.startActivity(new Intent(this.activity.getApplicationContext(), AnimalPrivacyPolicyActivity.class));
      this.activity.menuDialog.dismiss();
   }
}
