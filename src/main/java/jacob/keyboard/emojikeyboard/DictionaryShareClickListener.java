/*
 * Shares the app's store link from the dictionary menu, then closes the menu; shareApp's NEW_TASK
 * flag lets it start from the application context.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class DictionaryShareClickListener implements View.OnClickListener {
   final DictionaryLoadActivityblue activity;

   DictionaryShareClickListener(DictionaryLoadActivityblue activity) {
      this.activity = activity;
   }

   public void onClick(View source) {
      DialogHelper.shareApp(this.activity.getApplicationContext());
      this.activity.menuDialog.dismiss();
   }
}
