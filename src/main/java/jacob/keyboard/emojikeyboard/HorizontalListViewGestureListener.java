/*
 * Turns gestures detected on a HorizontalListView into list behaviour. Downs and flings are handed
 * to the view's own handlers, and scrolls add the finger distance to the view's target offset
 * before relayouting. Taps and long presses find the child under the touch, convert it to an
 * adapter position and call the item listeners. Each gesture except down and fling first resets
 * the view's touch state.
 */
package jacob.keyboard.emojikeyboard;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

class HorizontalListViewGestureListener extends GestureDetector.SimpleOnGestureListener {
   final HorizontalListView listView;

   HorizontalListViewGestureListener(HorizontalListView listView) {
      this.listView = listView;
   }

   public boolean onDown(MotionEvent e) {
      return this.listView.handleDown(e);
   }

   public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      return this.listView.handleFling(e1, e2, velocityX, velocityY);
   }

   /**
    * Long presses on a child report to the item long-click listener; nothing happens when touch is
    * blocked or the press misses every child.
    */
   public void onLongPress(MotionEvent e) {
      this.listView.resetTouchState();
      int childIndex = this.listView.getChildIndexAt((int)e.getX(), (int)e.getY());
      if(childIndex >= 0 && !this.listView.touchBlocked) {
         View child = this.listView.getChildAt(childIndex);
         AdapterView.OnItemLongClickListener listener = this.listView.getOnItemLongClickListener();
         if(listener != null) {
            // Children are counted from the first visible adapter item: firstAdapterIndex 10 and
            // childIndex 2 give position 12.
            int position = this.listView.firstAdapterIndex + childIndex;
            boolean handled = listener.onItemLongClick(this.listView, child, position, this.listView.adapter.getItemId(position));
            // Haptic feedback is given only when the listener reports it handled the press.
            if(handled) {
               this.listView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }
         }
      }
   }

   public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      // The parent is blocked from intercepting touches once horizontal scrolling starts, so the
      // drag stays with this list.
      HorizontalListView.setParentTouchBlocked(this.listView, true);
      this.listView.setCurrentScrollState(ScrollState.SCROLL_STATE_TOUCH_SCROLL);
      this.listView.resetTouchState();
      // A positive distanceX means the finger moved left, which raises the target offset;
      // requestLayout then lays out the children at the new offset.
      this.listView.targetScrollX += (int)distanceX;
      this.listView.trackScroll(Math.round(distanceX));
      this.listView.requestLayout();
      return true;
   }

   public boolean onSingleTapConfirmed(MotionEvent e) {
      this.listView.resetTouchState();
      AdapterView.OnItemClickListener listener = this.listView.getOnItemClickListener();
      int childIndex = this.listView.getChildIndexAt((int)e.getX(), (int)e.getY());
      if(childIndex >= 0 && !this.listView.touchBlocked) {
         View child = this.listView.getChildAt(childIndex);
         int position = this.listView.firstAdapterIndex + childIndex;
         if(listener != null) {
            listener.onItemClick(this.listView, child, position, this.listView.adapter.getItemId(position));
            return true;
         }
      }

      // When no item listener consumed the tap, the view's own click listener gets it, yet the
      // method still returns false.
      if(this.listView.clickListener != null && !this.listView.touchBlocked) {
         this.listView.clickListener.onClick(this.listView);
      }

      return false;
   }
}
