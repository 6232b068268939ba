/*
 * Sends every touch on the view to the list view's gesture detector and returns whether the
 * detector consumed it.
 */
package jacob.keyboard.emojikeyboard;

import android.view.MotionEvent;
import android.view.View;

class HorizontalListViewTouchListener implements View.OnTouchListener {
   final HorizontalListView listView;

   HorizontalListViewTouchListener(HorizontalListView listView) {
      this.listView = listView;
   }

   public boolean onTouch(View v, MotionEvent event) {
      return this.listView.gestureDetector.onTouchEvent(event);
   }
}
