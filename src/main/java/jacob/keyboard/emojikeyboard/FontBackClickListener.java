/*
 * Makes a click on any view behave like the system back button on its activity.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class FontBackClickListener implements View.OnClickListener {
   final FontLoadActivityblue activity;

   FontBackClickListener(FontLoadActivityblue activity) {
      this.activity = activity;
   }

   public void onClick(View source) {
      this.activity.onBackPressed();
   }
}
