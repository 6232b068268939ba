/*
 * Starts AnimalPrivacyPolicyActivity with an explicit intent from the application context, then
 * closes the activity's menu dialog after launching it.
 */
package jacob.keyboard.emojikeyboard;

import android.content.Intent;
import android.view.View;

class FontPrivacyPolicyClickListener implements View.OnClickListener {
   final FontLoadActivityblue activity;

   FontPrivacyPolicyClickListener(FontLoadActivityblue activity) {
      this.activity = activity;
   }

   public void onClick(View source) {
      this.activity.startActivity(new Intent(this.activity.getApplicationContext(), AnimalPrivacyPolicyActivity.class));
      this.activity.menuDialog.dismiss();
   }
}
