/*
 * Retries loading the dictionary list by calling the activity's loadDictionaries with the
 * application context and the retry button that was captured when this listener was constructed.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;
import android.widget.ImageButton;

class DictionaryRetryClickListener implements View.OnClickListener {
   final DictionaryLoadActivityblue activity;
   private final ImageButton retryButton;

   DictionaryRetryClickListener(DictionaryLoadActivityblue activity, ImageButton retryButton) {
      this.activity = activity;
      this.retryButton = retryButton;
   }

   public void onClick(View source) {
      this.activity.loadDictionaries(this.activity.getApplicationContext(), this.retryButton);
   }
}
