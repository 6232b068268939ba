/*
 * Reloads the font list by calling loadFonts with the activity's retryButton field, read at click
 * time.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class FontRetryClickListener implements View.OnClickListener {
   final FontLoadActivityblue activity;

   FontRetryClickListener(FontLoadActivityblue activity) {
      this.activity = activity;
   }

   public void onClick(View source) {
      this.activity.loadFonts(this.activity.getApplicationContext(), this.activity.retryButton);
   }
}
