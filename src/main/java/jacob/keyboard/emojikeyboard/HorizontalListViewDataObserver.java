/*
 * Reacts to adapter notifications on a HorizontalListView. A change flags the data for the next
 * layout pass, and an invalidation clears the list. Either event re-arms the end-of-data notice,
 * drops touch state, and forces a redraw and relayout.
 */
package jacob.keyboard.emojikeyboard;

import android.database.DataSetObserver;

class HorizontalListViewDataObserver extends DataSetObserver {
   final HorizontalListView listView;

   HorizontalListViewDataObserver(HorizontalListView listView) {
      this.listView = listView;
   }

   public void onChanged() {
      this.listView.dataChanged = true;
      this.listView.dataEndNotified = false;
      this.listView.resetTouchState();
      this.listView.invalidate();
      this.listView.requestLayout();
   }

   public void onInvalidated() {
      this.listView.dataEndNotified = false;
      this.listView.resetTouchState();
      this.listView.resetList();
      this.listView.invalidate();
      this.listView.requestLayout();
   }
}
