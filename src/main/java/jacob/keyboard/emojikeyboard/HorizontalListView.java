/*
 * A horizontally scrolling AdapterView that keeps child views only for the adapter items
 * overlapping its width and places them by hand in onLayout. Scrolling is kept as content offsets:
 * firstAdapterIndex and firstLeft locate child 0, currentX is where the last layout left the view,
 * and targetScrollX is where the next layout goes. The constructor hands this view to a gesture
 * listener and a touch listener, and handleDown and handleFling are the view's side of a press and
 * a fling. A fling runs on the Scroller, which onLayout steps each frame by posting layoutRunnable
 * until the fling finishes.
 */
package jacob.keyboard.emojikeyboard;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

public class HorizontalListView extends AdapterView<ListAdapter> {
   ListAdapter adapter;
   boolean dataChanged;
   boolean dataEndNotified;
   /**
    * Adapter position of child 0, so child i shows position firstAdapterIndex + i.
    */
   int firstAdapterIndex;
   /**
    * Set by a down that stopped a fling; handleDown then presses no child for that touch.
    */
   boolean touchBlocked;
   /**
    * Scroll offset the next layout moves to; onLayout clamps it into 0..maxX and copies it to
    * currentX.
    */
   int targetScrollX;
   View.OnClickListener clickListener;
   GestureDetector gestureDetector;
   /**
    * Scroll offset of the last layout, in pixels from the left edge of item 0.
    */
   private int currentX;
   /**
    * Content x of child 0's left edge; adding the child widths to it gives the right edge of the
    * last child.
    */
   private int firstLeft;
   /**
    * Largest scroll offset. Until the last item has been laid out it stays MAX_VALUE, so only the
    * left end bounds scrolling.
    */
   private int maxX = Integer.MAX_VALUE;
   private int selectedIndex = INVALID_POSITION;
   private View touchedChild;
   private ScrollState currentScrollState = ScrollState.SCROLL_STATE_IDLE;
   private OnScrollStateChangedListener scrollStateListener;
   private final Scroller scroller;
   private final DataSetObserver dataObserver = new HorizontalListViewDataObserver(this);
   private final Runnable layoutRunnable = new HorizontalListViewLayoutRunnable(this);

   public HorizontalListView(Context context, AttributeSet attrs) {
      super(context, attrs);
      scroller = new Scroller(context);
      gestureDetector = new GestureDetector(context, new HorizontalListViewGestureListener(this));
      setOnTouchListener(new HorizontalListViewTouchListener(this));
   }

   /**
    * With true, the parent stops intercepting the current gesture, so an ancestor cannot take a
    * horizontal drag away from this view.
    */
   static void setParentTouchBlocked(HorizontalListView view, boolean blocked) {
      ViewParent parent = view.getParent();
      if(parent != null) {
         parent.requestDisallowInterceptTouchEvent(blocked);
      }
   }

   public ListAdapter getAdapter() {
      return adapter;
   }

   public void setAdapter(ListAdapter adapter) {
      // The old adapter is unhooked so that its data changes no longer reach this view.
      if(this.adapter != null) {
         this.adapter.unregisterDataSetObserver(dataObserver);
      }
      this.adapter = adapter;
      if(adapter != null) {
         adapter.registerDataSetObserver(dataObserver);
      }
      dataObserver.onInvalidated();
   }

   public View getSelectedView() {
      // The child index is the position minus firstAdapterIndex: position 7 with firstAdapterIndex
      // 5 gives child 2. An off-screen or invalid position gives an out-of-range index, for which
      // getChildAt returns null.
      return getChildAt(selectedIndex - firstAdapterIndex);
   }

   public void setSelection(int position) {
      selectedIndex = position;
   }

   public void setOnClickListener(View.OnClickListener listener) {
      clickListener = listener;
   }

   public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
      scrollStateListener = listener;
   }

   void setCurrentScrollState(ScrollState state) {
      // The listener hears only real changes; setting the same state twice reports nothing.
      if(state != currentScrollState && scrollStateListener != null) {
         scrollStateListener.onScrollStateChanged(state);
      }
      currentScrollState = state;
   }

   void resetTouchState() {
      if(touchedChild != null) {
         touchedChild.setPressed(false);
         touchedChild = null;
      }
   }

   void resetList() {
      // Everything is rebuilt from position 0, maxX goes back to unknown, and a running fling is
      // stopped.
      removeAllViewsInLayout();
      firstAdapterIndex = 0;
      firstLeft = 0;
      currentX = 0;
      targetScrollX = 0;
      maxX = Integer.MAX_VALUE;
      scroller.forceFinished(true);
      setCurrentScrollState(ScrollState.SCROLL_STATE_IDLE);
   }

   // the drag's step dx is already in targetScrollX; a drag past either end stops there
   void trackScroll(int dx) {
      // With maxX 300, a target of 350 becomes 300 and a target of -20 becomes 0; while maxX is
      // unknown, only the lower bound applies.
      targetScrollX = Math.max(0, Math.min(targetScrollX, maxX));
   }

   int getChildIndexAt(int x, int y) {
      Rect rect = new Rect();
      for(int i = 0; i < getChildCount(); i++) {
         // Hit rects are in this view's coordinates, the same ones the touch position uses.
         getChildAt(i).getHitRect(rect);
         if(rect.contains(x, y)) {
            return i;
         }
      }
      return -1;
   }

   boolean handleDown(MotionEvent e) {
      // a touch that stops a fling picks no item
      touchBlocked = !scroller.isFinished();
      scroller.forceFinished(true);
      setCurrentScrollState(ScrollState.SCROLL_STATE_IDLE);
      resetTouchState();
      int index = getChildIndexAt((int)e.getX(), (int)e.getY());
      // An index of -1 means the touch fell past the items or outside every child.
      if(!touchBlocked && index >= 0) {
         touchedChild = getChildAt(index);
         touchedChild.setPressed(true);
      }
      // Returning true claims the press, so the rest of the gesture follows it.
      return true;
   }

   boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      // The velocity is negated because a leftward swipe, with negative velocity, must raise the
      // scroll offset; the fling is bounded to 0..maxX.
      scroller.fling(currentX, 0, (int)-velocityX, 0, 0, maxX, 0, 0);
      setCurrentScrollState(ScrollState.SCROLL_STATE_FLING);
      // The layout pass that follows reads the scroller and starts stepping the fling.
      requestLayout();
      return true;
   }

   public boolean dispatchTouchEvent(MotionEvent event) {
      boolean handled = super.dispatchTouchEvent(event);
      int action = event.getActionMasked();
      if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
         resetTouchState();
         // A fling still running after the finger lifts keeps SCROLL_STATE_FLING; onLayout sets
         // idle once the scroller finishes.
         if(scroller.isFinished()) {
            setCurrentScrollState(ScrollState.SCROLL_STATE_IDLE);
         }
      }
      return handled;
   }

   // wrap_content height: as tall as the first item
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // With an AT_MOST spec of 100 and a first item 120 tall, resolveSize gives 100; with an item
      // 80 tall it gives 80.
      if(MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
         View first = adapter.getView(0, null, this);
         measureItem(first, MeasureSpec.UNSPECIFIED);
         setMeasuredDimension(getMeasuredWidth(), resolveSize(first.getMeasuredHeight(), heightMeasureSpec));
      }
   }

   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      if(adapter == null) {
         return;
      }
      // new data or a new size: the items are made and measured anew, at the same scroll
      if(dataChanged || changed) {
         // The offset is saved because resetList zeroes both currentX and targetScrollX.
         int x = currentX;
         resetList();
         targetScrollX = x;
         dataChanged = false;
      }
      // During a fling, each pass moves to the scroller's current position.
      if(scroller.computeScrollOffset()) {
         targetScrollX = scroller.getCurrX();
      }
      int width = getWidth();
      int end = firstLeft;
      for(int i = 0; i < getChildCount(); i++) {
         end += getChildAt(i).getMeasuredWidth();
      }
      // Items are appended until they reach past the right edge: with width 300, 100-wide items
      // and a target of 0, three items are added and end becomes 300.
      while(end < targetScrollX + width && firstAdapterIndex + getChildCount() < adapter.getCount()) {
         end += addItem(firstAdapterIndex + getChildCount(), -1);
      }
      if(firstAdapterIndex + getChildCount() == adapter.getCount()) {
         // Known only once the last item is a child: five 100-wide items in a 300-wide view give
         // maxX 200.
         maxX = Math.max(0, end - width);
      }
      if(targetScrollX < 0 || targetScrollX > maxX) {
         targetScrollX = targetScrollX < 0 ? 0 : maxX;
         // A fling that hits either end is stopped there instead of running on.
         scroller.forceFinished(true);
      }
      currentX = targetScrollX;
      // Items are prepended while child 0 starts right of the visible left edge, for example after
      // scrolling back toward the start.
      while(firstLeft > currentX && firstAdapterIndex > 0) {
         firstLeft -= addItem(--firstAdapterIndex, 0);
      }
      // drop the items scrolled out of sight
      while(getChildCount() > 0 && firstLeft + getChildAt(0).getMeasuredWidth() <= currentX) {
         firstLeft += getChildAt(0).getMeasuredWidth();
         firstAdapterIndex++;
         removeViewInLayout(getChildAt(0));
      }
      // Trailing children whose left edge lies at or beyond the visible right edge are dropped.
      while(getChildCount() > 0 && end - getChildAt(getChildCount() - 1).getMeasuredWidth() >= currentX + width) {
         end -= getChildAt(getChildCount() - 1).getMeasuredWidth();
         removeViewInLayout(getChildAt(getChildCount() - 1));
      }
      // A child is placed at its content x minus currentX: with firstLeft 100 and currentX 150,
      // child 0 starts at -50, partly hidden.
      int x = firstLeft - currentX;
      for(int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
         x += child.getMeasuredWidth();
      }
      if(!scroller.isFinished()) {
         // The view keeps laying itself out frame by frame until the scroller finishes.
         postOnAnimation(layoutRunnable);
      } else if(currentScrollState == ScrollState.SCROLL_STATE_FLING) {
         setCurrentScrollState(ScrollState.SCROLL_STATE_IDLE);
      }
   }

   private int addItem(int position, int index) {
      // No view is reused: convertView is passed as null, so the adapter makes each item anew.
      View child = adapter.getView(position, null, this);
      // Items are measured to this view's current height, so a MATCH_PARENT item fills it exactly.
      measureItem(child, MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
      // An index of -1 appends and 0 prepends; adding in layout with true avoids a fresh layout
      // request from inside onLayout.
      addViewInLayout(child, index, child.getLayoutParams(), true);
      // The width returned lets callers move end or firstLeft by the new item.
      return child.getMeasuredWidth();
   }

   private static void measureItem(View child, int heightSpec) {
      ViewGroup.LayoutParams params = child.getLayoutParams();
      if(params == null) {
         // Items without params get wrap_content width and match_parent height.
         params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
         child.setLayoutParams(params);
      }
      // The width is left unspecified, so each item takes its own natural width.
      child.measure(getChildMeasureSpec(MeasureSpec.UNSPECIFIED, 0, params.width), getChildMeasureSpec(heightSpec, 0, params.height));
   }
}
