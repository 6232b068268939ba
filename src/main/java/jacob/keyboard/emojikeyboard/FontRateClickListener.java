/*
 * Opens the app's store page from the font menu, then closes the menu; rateApp adds NEW_TASK for
 * the application context.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class FontRateClickListener implements View.OnClickListener {
   final FontLoadActivityblue activity;

   FontRateClickListener(FontLoadActivityblue activity) {
      this.activity = activity;
   }

   public void onClick(View source) {
      DialogHelper.rateApp(this.activity.getApplicationContext());
      this.activity.menuDialog.dismiss();
   }
}
