/*
 * Robolectric tests for HorizontalListView, which places adapter views side by side and turns
 * touches into item clicks, long presses and scrolling. setUp fills it with ten items, each a
 * TextView 100 px wide, inside a 300 by 50 area, so three items show at a time. The tests feed raw
 * MotionEvents and advance the main looper's clock so the list's timed gesture handling fires.
 * Each report is collected in events.
 */
package jacob.keyboard.emojikeyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HorizontalListViewTest {
   HorizontalListView list;
   /**
    * Click and long-click reports in the order they arrive, written as "click N" or "long N".
    */
   List<String> events = new ArrayList<>();

   @Before
   public void setUp() {
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      List<String> items = new ArrayList<>();
      for(int i = 0; i < 10; i++) {
         items.add("item" + i);
      }
      list = new HorizontalListView(activity, null);
      list.setAdapter(new ArrayAdapter<String>(activity, 0, items) {
         public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = new TextView(getContext());
            view.setText(getItem(position));
            // The tests' positions rely on this fixed 100 px width: before any scrolling, item n
            // starts at 100 * n.
            view.setLayoutParams(new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
         }
      });
      list.setOnItemClickListener((parent, view, position, id) -> events.add("click " + position));
      list.setOnItemLongClickListener((parent, view, position, id) -> events.add("long " + position));
      activity.setContentView(list, new ViewGroup.LayoutParams(300, 50));
      // Runs the pending layout so the children exist before a test starts.
      idle(0);
   }

   void idle(long ms) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
   }

   void touch(int action, float x) {
      long now = SystemClock.uptimeMillis();
      // Down time and event time are the same moment, and y = 25 is halfway down the 50 px tall
      // list.
      list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 25, 0));
   }

   @Test
   public void itemsLieLeftToRightAndTapAndLongPressReportPositions() {
      // 300 px of width holds exactly three 100 px items, so only items 0 to 2 are built.
      assertEquals(3, list.getChildCount());
      for(int i = 0; i < 3; i++) {
         assertEquals(100 * i, list.getChildAt(i).getLeft());
         assertEquals("item" + i, ((TextView) list.getChildAt(i)).getText().toString());
      }
      touch(MotionEvent.ACTION_DOWN, 150);
      touch(MotionEvent.ACTION_UP, 150);
      // Waiting past the double-tap timeout after the tap keeps the next touch from pairing with
      // it as a double tap.
      idle(ViewConfiguration.getDoubleTapTimeout() + 100);
      touch(MotionEvent.ACTION_DOWN, 250);
      // Holding past the long-press timeout turns this touch at x = 250 into a long press on item
      // 2.
      idle(ViewConfiguration.getLongPressTimeout() + 100);
      touch(MotionEvent.ACTION_UP, 250);
      idle(ViewConfiguration.getDoubleTapTimeout() + 100);
      assertEquals("[click 1, long 2]", events.toString());
   }

   @Test
   public void dragScrollsRowsAndTapThenReportsShiftedPosition() {
      // drag 230 px left, then rest before lifting so that no fling follows
      touch(MotionEvent.ACTION_DOWN, 250);
      // The moves go from 250 to 150 to 20, 230 px left in all; the second 20 adds no distance.
      for(int x : new int[] {150, 20, 20}) {
         idle(200);
         touch(MotionEvent.ACTION_MOVE, x);
      }
      idle(200);
      touch(MotionEvent.ACTION_UP, 20);
      idle(0);
      assertEquals("item2", ((TextView) list.getChildAt(0)).getText().toString());
      // After a 230 px scroll, item 2 covers content x 200 to 300, so it starts at 200 - 230 = -30
      // on screen, and items 0 and 1 are off the left edge.
      assertEquals(-30, list.getChildAt(0).getLeft());
      touch(MotionEvent.ACTION_DOWN, 10);
      touch(MotionEvent.ACTION_UP, 10);
      idle(ViewConfiguration.getDoubleTapTimeout() + 100);
      // The tap at screen x = 10 lands at content x 10 + 230 = 240, inside item 2, so the reported
      // position follows the scroll.
      assertEquals("[click 2]", events.toString());
   }
}
