/*
 * Robolectric tests for three small helpers: WordSuggester's choice of a word from a swipe path,
 * NetworkChecker's online check against the shadowed ConnectivityManager, and VibratorHelper's
 * call through to the system Vibrator.
 */
package jacob.keyboard.emojikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void swipedLettersGiveTheWordAndAPathMatchingNothingKeepsTheFirst() {
        ArrayList<String> dictionary = new ArrayList<>(Arrays.asList("help", "hello", "world"));
        // The constructor's words act as a fallback: a path that matches no dictionary word
        // returns the first of them.
        WordSuggester suggester = new WordSuggester(new String[] {"first", "second"});
        assertEquals("first", suggester.suggest(dictionary, 3, "xqz".toCharArray()));
        // "hgello" holds h-e-l-l-o in order with a stray g, so hello is found. Help is not,
        // because the path has no p.
        assertEquals("hello", suggester.suggest(dictionary, 3, "hgello".toCharArray()));
        // After the second call, the suggestion list holds hello alone; neither help nor the
        // fallback word appears in it.
        assertEquals(List.of("hello"), suggester.getSuggestions());
    }

    @Test
    public void networkCheckerFollowsTheActiveNetworkAndVibratorVibratesThatLong() {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shared checker is fetched before the network state changes, so isOnline has to read
        // the current state on each call.
        NetworkChecker checker = NetworkChecker.getInstance(ctx);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(checker.isOnline(ctx));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // A network that exists but is disconnected counts as offline, as does having none at all.
        assertFalse(checker.isOnline(ctx));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(checker.isOnline(ctx));

        VibratorHelper.getInstance(ctx).vibrate(250);
        Vibrator vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // The shadow records the duration passed in, here 250 ms.
        assertEquals(250, shadowOf(vibrator).getMilliseconds());
    }
}
