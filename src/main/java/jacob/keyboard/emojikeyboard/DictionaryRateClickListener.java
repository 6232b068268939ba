/*
 * Opens the app's store page from the dictionary menu, then closes the menu; rateApp's NEW_TASK
 * flag lets it start from the application context.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class DictionaryRateClickListener implements View.OnClickListener {
   final DictionaryLoadActivityblue activity;

   DictionaryRateClickListener(DictionaryLoadActivityblue activity) {
      this.activity = activity;
   }

   public void onClick(View source) {
      DialogHelper.rateApp(this.activity.getApplicationContext());
      this.activity.menuDialog.dismiss();
   }
}
