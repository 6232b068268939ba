/*
 * Robolectric tests of the dots progress bar's animation, read through its activeDot field while
 * the paused main looper is advanced in 300 ms steps. They check that the highlight bounces
 * between the end dots, stays put with a single dot, and stops while the view is detached.
 */
package jacob.kbd.color;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import org.robolectric.RuntimeEnvironment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DotsProgressBarTest {
    /** The highlighted dot at the first tick and each 300 ms tick after it. */
    private static List<Integer> ticks(DotsProgressBar bar, int n) {
        List<Integer> seen = new ArrayList<>();
        // The first idle runs only what is already due, giving the starting dot before any 300 ms
        // step.
        shadowOf(Looper.getMainLooper()).idle();
        seen.add(bar.activeDot);
        for (int i = 1; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            seen.add(bar.activeDot);
        }
        return seen;
    }

    @Test
    public void highlightBouncesOverFourDotsAndStaysOnTheOnlyDot() {
        // With the default four dots the index climbs to 3 and then turns back instead of wrapping
        // to 0.
        assertEquals(List.of(0, 1, 2, 3, 2, 1, 0),
                ticks(new DotsProgressBar(RuntimeEnvironment.getApplication()), 7));
        DotsProgressBar one = new DotsProgressBar(RuntimeEnvironment.getApplication());
        one.setDotsCount(1);
        assertEquals(List.of(0, 0, 0), ticks(one, 3));
    }

    @Test
    public void animationStopsWhileDetachedAndStartsAgainWhenAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DotsProgressBar bar = new DotsProgressBar(activity);
        activity.setContentView(bar);
        assertEquals(List.of(0, 1), ticks(bar, 2));
        ((ViewGroup) bar.getParent()).removeView(bar);
        // While detached no tick fires, so the dot stays on the last index shown.
        assertEquals(List.of(1, 1), ticks(bar, 2));
        activity.setContentView(bar);
        // Attaching again restarts the animation from dot 0.
        assertEquals(List.of(0, 1), ticks(bar, 2));
    }
}
