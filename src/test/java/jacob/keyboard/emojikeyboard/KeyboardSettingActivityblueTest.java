/*
 * Robolectric tests for the settings screen. They check that its action-bar tabs and view pager
 * point at the same page, and that its menu dialog resets or clears the stored preferences or
 * opens the privacy page. setUp stores non-default values for caps, sound and suggestion size,
 * plus a separate tmpPos key, and loads them into AppSettings before building the activity. Each
 * test therefore starts from known saved values and can tell a reset apart from a clear.
 */
package jacob.keyboard.emojikeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** Jobs 7 and 8 of the settings screen: tabs and pages, back, and the menu's entries. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardSettingActivityblueTest {
    SharedPreferences prefs;
    KeyboardSettingActivityblue activity;

    @Before
    public void setUp() {
        Context ctx = RuntimeEnvironment.getApplication();
        prefs = ctx.getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().clear().putBoolean("capsEnable", false).putBoolean("soundEnable", false)
                .putInt("suggetiontextsize", 18).putInt("tmpPos", 3).commit();
        AppSettings.loadSettings(ctx);
        activity = Robolectric.buildActivity(KeyboardSettingActivityblue.class).setup().get();
    }

    @Test
    public void tabsAndPagesStayInStepAndBackCloses() {
        assertEquals(5, activity.actionBar.getTabCount());
        activity.actionBar.setSelectedNavigationItem(2);
        // Selecting a tab moves the pager at once.
        assertEquals(2, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(4);
        // Idling lets the pager's page change reach the action bar before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(4, activity.actionBar.getSelectedNavigationIndex());
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuResetPutsSettingsBackToDefaults() {
        activity.menuButton.performClick();
        assertTrue(activity.dialog.isShowing());
        activity.dialog.getContentView().findViewById(R.id.settingMenuReset).performClick();
        assertFalse(activity.dialog.isShowing());
        assertTrue(AppSettings.capsEnabled && AppSettings.soundEnabled);
        // Reset puts the in-memory values back to their defaults (caps and sound on, size 14) and
        // removes the stored keys instead of writing the defaults.
        assertEquals(14, AppSettings.suggestionTextSize);
        assertFalse(prefs.contains("capsEnable") || prefs.contains("suggetiontextsize"));
        // The separate tmpPos key survives the reset.
        assertEquals(3, prefs.getInt("tmpPos", 0));
    }

    android.widget.CheckBox caps() {
        // Looks up the checkbox through the class's static activity field rather than the test's
        // own activity reference. The assertions pair checkBox1 with capsEnable.
        return (android.widget.CheckBox) KeyboardSettingActivityblue.activity.findViewById(R.id.checkBox1);
    }

    void tab(int i) {
        ((KeyboardSettingActivityblue) KeyboardSettingActivityblue.activity).actionBar.setSelectedNavigationItem(i);
        // Idling lets the pager build or drop pages for the newly chosen tab.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void afterResetEveryPageShowsDefaultsAndWritesNoOldValueBack() {
        assertFalse(caps().isChecked()); // unticked and saved false before
        tab(1); // the General page stays built beside it
        activity.menuButton.performClick();
        activity.dialog.getContentView().findViewById(R.id.settingMenuReset).performClick();
        ShadowLooper.idleMainLooper();
        // The page already built next to the current tab also shows the reset, not only pages
        // built afterwards.
        assertTrue(caps().isChecked());
        tab(3); // the General page is taken down, then built again
        tab(0);
        assertTrue(caps().isChecked());
        // The default of true would also pass on a missing key, so this fails only if a rebuilt
        // page wrote the old false back to the preferences.
        assertTrue(prefs.getBoolean("capsEnable", true) && AppSettings.capsEnabled);
    }

    @Test
    public void menuClearRemovesEveryPreference() {
        activity.menuButton.performClick();
        activity.dialog.getContentView().findViewById(R.id.settingMenuClear).performClick();
        // Unlike reset, clear empties every stored preference, tmpPos included.
        assertTrue(prefs.getAll().isEmpty());
        // After a clear, the in-memory settings also go back to their defaults.
        assertTrue(AppSettings.capsEnabled);
    }

    @Test
    public void menuPrivacyOpensPolicyPageThatKeepsLinksInside() throws Exception {
        activity.menuButton.performClick();
        activity.dialog.getContentView().findViewById(R.id.settingMenuPrivacy).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnimalPrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
        AnimalPrivacyPolicyActivity policy =
                Robolectric.buildActivity(AnimalPrivacyPolicyActivity.class, started).setup().get();
        ShadowWebView web = shadowOf(policy.webView);
        assertEquals("file:///android_asset/privacy_policy.html", web.getLastLoadedUrl());
        // open throws if the asset is absent, so this shows that privacy_policy.html ships in the
        // assets.
        policy.getAssets().open("privacy_policy.html").close();
        WebViewClient client = web.getWebViewClient();
        assertTrue(client instanceof UrlOpeningWebViewClient);
        // The client returns true for an in-page link and loads that address in the same web view,
        // as the next line checks.
        assertTrue(client.shouldOverrideUrlLoading(policy.webView, "file:///android_asset/privacy_policy.html#contact"));
        assertEquals("file:///android_asset/privacy_policy.html#contact", web.getLastLoadedUrl());
    }
}
