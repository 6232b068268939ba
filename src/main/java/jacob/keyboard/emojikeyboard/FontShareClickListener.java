/*
 * Shares the app's store link from the font menu, then closes the menu; shareApp adds NEW_TASK for
 * the application context.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class FontShareClickListener implements View.OnClickListener {
   final FontLoadActivityblue activity;

   FontShareClickListener(FontLoadActivityblue activity) {
      this.activity = activity;
   }

   public void onClick(View source) {
      DialogHelper.shareApp(this.activity.getApplicationContext());
      this.activity.menuDialog.dismiss();
   }
}
