/*
 * Asks the list view for a new layout whenever it is run, so a relayout can be handed around as a
 * Runnable.
 */
package jacob.keyboard.emojikeyboard;

class HorizontalListViewLayoutRunnable implements Runnable {
   final HorizontalListView listView;

   HorizontalListViewLayoutRunnable(HorizontalListView listView) {
      this.listView = listView;
   }

   public void run() {
      this.listView.requestLayout();
   }
}
