/*
 * Makes a click on any view act like the system back button on the activity it holds.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class DictionaryBackClickListener implements View.OnClickListener {
   final DictionaryLoadActivityblue activity;

   DictionaryBackClickListener(DictionaryLoadActivityblue activity) {
      this.activity = activity;
   }

   public void onClick(View source) {
      this.activity.onBackPressed();
   }
}
