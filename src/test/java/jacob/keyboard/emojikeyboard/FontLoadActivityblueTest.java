/*
 * Robolectric test that takes the font download screen from offline to online. While the active
 * network is null, the screen shows only a retry button and gives the list no adapter. After a
 * Wi-Fi network appears, a retry lists one row per entry of AppSettings.fontFiles, each drawn in
 * its own typeface. The test then checks the menu dialog's privacy entry and the back button.
 */
package jacob.keyboard.emojikeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class FontLoadActivityblueTest {

    @Test
    public void offlineRetryListsFontsInOwnTypefaceOnceOnlineAndMenuAndBackWork() {
        Context ctx = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        FontLoadActivityblue a = Robolectric.buildActivity(FontLoadActivityblue.class).setup().get();
        assertEquals(View.VISIBLE, a.retryButton.getVisibility());
        // Offline, the list gets no adapter at all rather than an empty one, hence the null check.
        assertNull(a.fontList.getAdapter());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        a.retryButton.performClick();
        assertEquals(View.GONE, a.retryButton.getVisibility());
        ListAdapter fonts = a.fontList.getAdapter();
        // One row per font file in AppSettings.
        assertEquals(AppSettings.fontFiles.length, fonts.getCount());
        TextView first = (TextView) fonts.getView(0, null, a.fontList);
        TextView closeup = (TextView) fonts.getView(5, null, a.fontList);
        assertEquals("Closeup Font", closeup.getText().toString());
        // Each row is set in its own font, so the sixth row's typeface differs from the first
        // row's.
        assertNotEquals(first.getTypeface(), closeup.getTypeface());

        a.findViewById(R.id.dict_menu).performClick();
        assertTrue(a.menuDialog.isShowing());
        a.menuDialog.findViewById(R.id.dict_menu_privacy).performClick();
        // Choosing privacy closes the menu and then starts AnimalPrivacyPolicyActivity.
        assertFalse(a.menuDialog.isShowing());
        assertEquals(AnimalPrivacyPolicyActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.findViewById(R.id.dict_back).performClick();
        // Back finishes the activity.
        assertTrue(a.isFinishing());
    }
}
