/*
 * Robolectric tests that drive the settings activity through its real tab fragments and check both
 * the SharedPreferences written and the AppSettings static fields. Each test starts from cleared
 * preferences reloaded into AppSettings, opens the activity, selects a tab by navigation index and
 * finds its fragment by the pager's tag, then acts on views as a user would. Seek bar changes are
 * completed by calling the stop-tracking callback by hand. Colour choices go through a dialog grid
 * and its OK or Cancel button. Reopening the activity checks that saved state comes back.
 */
package jacob.emojisettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;

import jacob.adapter.ColorGridAdapter;
import jacob.keyboard.emojikeyboard.AppSettings;
import jacob.keyboard.emojikeyboard.KeyboardSettingActivityblue;
import jacob.keyboard.emojikeyboard.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 1-6 of the settings screen, through the real activity and its tab fragments. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabsTest {
    /**
     * The same preferences file AppSettings reads, so tests can seed values before opening the
     * activity and check what the screens wrote.
     */
    SharedPreferences prefs;

    /**
     * Clearing and then reloading keeps both the file and the AppSettings statics from carrying
     * over from an earlier test; clearing alone would leave old statics in place.
     */
    @Before
    public void setUp() {
        Context ctx = RuntimeEnvironment.getApplication();
        prefs = ctx.getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
        AppSettings.loadSettings(ctx);
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its action bar tabs
     * and pager exist before a page is selected.
     */
    KeyboardSettingActivityblue open() {
        return Robolectric.buildActivity(KeyboardSettingActivityblue.class).setup().get();
    }

    /**
     * Selects tab i and idles the main looper so the pager's fragment transaction runs. The key is
     * the tag FragmentPagerAdapter gives a page, "android:switcher:" + pager id + ":" + position.
     * The result is null if that page was never created, and the unchecked cast lets the caller
     * name the fragment type.
     */
    @SuppressWarnings("unchecked")
    <T> T page(KeyboardSettingActivityblue a, int i) {
        a.getActionBar().setSelectedNavigationItem(i);
        ShadowLooper.idleMainLooper();
        return (T) a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.settingPager + ":" + i);
    }

    /**
     * setProgress does not call onStopTrackingTouch, so the listener's callback is invoked
     * directly to act as a finger lift.
     */
    static void release(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /**
     * Reads the solid colour of a swatch; a background that is not a GradientDrawable throws
     * ClassCastException.
     */
    static int color(View v) {
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
    }

    /**
     * Depth-first search in child order, returning the first view of the type, the root itself
     * included; null when nothing matches.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void generalBoxesSaveAndShowTickedOnReopen() {
        // Seeding all three as false makes each click a tick, so the asserts can require true in
        // the file, in AppSettings and after reopening.
        prefs.edit().putBoolean("capsEnable", false).putBoolean("prevEnable", false)
                .putBoolean("suggestionEnable", false).commit();
        GeneralSettingsFragment f = page(open(), 0);
        f.capsCheckBox.performClick();
        f.prevCheckBox.performClick();
        f.suggestionCheckBox.performClick();
        assertTrue(prefs.getBoolean("capsEnable", false) && prefs.getBoolean("prevEnable", false)
                && prefs.getBoolean("suggestionEnable", false));
        assertTrue(AppSettings.capsEnabled && AppSettings.prevEnabled && AppSettings.suggestionEnabled);
        // A fresh activity instance must read the ticks back from preferences.
        GeneralSettingsFragment again = page(open(), 0);
        assertTrue(again.capsCheckBox.isChecked() && again.prevCheckBox.isChecked()
                && again.suggestionCheckBox.isChecked());
    }

    @Test
    public void displayBarsSaveHeightsAndTextSize() {
        DisplayTabFragment f = page(open(), 1);
        Context ctx = f.getActivity();
        android.util.DisplayMetrics m = ctx.getResources().getDisplayMetrics();
        release(f.heightBar, 50);
        // At progress 50 the saved portrait height must be a third of the screen height plus 60
        // dp, and the raw progress is stored under its own key.
        assertEquals(m.heightPixels / 3 + AppSettings.dipToPixels(ctx, 60), prefs.getInt("keyboardHeight", 0));
        assertEquals(50, prefs.getInt("progressDefault", 0));
        release(f.landHeightBar, 90);
        // At progress 90 the landscape height must be half the portrait width plus 40 dp; the
        // portrait width is the short side, which is the height in landscape.
        assertEquals(m.widthPixels / 2 + AppSettings.dipToPixels(ctx, 40), prefs.getInt("keyboardHeightLand", 0));
        assertEquals(90, prefs.getInt("progressDefaultLand", 0));
        release(f.textSizeBar, 7);
        // A bar value of 7 is saved as text size 17, in the file and in AppSettings.
        assertEquals(17, prefs.getInt("suggetiontextsize", 0));
        assertEquals(17, AppSettings.suggestionTextSize);
    }

    @Test
    @Config(qualifiers = "land")
    public void displayDefaultsOpenedInLandscapeTakeTheLongAndShortSides() {
        DisplayTabFragment f = page(open(), 1);
        android.util.DisplayMetrics m = f.getResources().getDisplayMetrics();
        // The land qualifier swaps the metrics, so width is the long side here.
        assertTrue(m.widthPixels > m.heightPixels);
        // With no saved heights, the defaults come from the long and short sides whatever the
        // orientation: portrait is a third of the long side, landscape half the short side.
        assertEquals(m.widthPixels / 3, AppSettings.keyboardHeight);
        assertEquals(m.heightPixels / 2, AppSettings.keyboardHeightLand);
    }

    @Test
    public void emojiChooserSavesChoiceAndSwapsSample() {
        DisplayTabFragment f = page(open(), 1);
        f.changeEmojiButton.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // textView2 in the chooser picks the iPhone-style set: the flag goes false, the sample
        // shows iphone_sample and the dialog closes.
        d.findViewById(R.id.textView2).performClick();
        assertFalse(prefs.getBoolean("isAndroidEmoji", true));
        assertEquals(R.drawable.iphone_sample, shadowOf(f.sampleImage.getBackground()).getCreatedFromResId());
        assertFalse(d.isShowing());
        f.changeEmojiButton.performClick();
        // R.id.top picks the Android set, turning the flag back on and swapping the sample.
        ShadowDialog.getLatestDialog().findViewById(R.id.top).performClick();
        assertTrue(prefs.getBoolean("isAndroidEmoji", false));
        assertEquals(R.drawable.android_sample, shadowOf(f.sampleImage.getBackground()).getCreatedFromResId());
        // Where emoji are unsupported, Android only shows the toast and saves nothing.
        prefs.edit().putBoolean("isAndroidEmoji", false).commit();
        // emojiSupported is a static, so it is restored in finally to keep a failed step from
        // leaking it into later tests.
        AppSettings.emojiSupported = false;
        try {
            f.changeEmojiButton.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.top).performClick();
        } finally {
            AppSettings.emojiSupported = true;
        }
        // Still false from the seed, so the unsupported path wrote nothing and only a toast
        // appeared.
        assertFalse(prefs.getBoolean("isAndroidEmoji", true));
        assertNotNull(org.robolectric.shadows.ShadowToast.getLatestToast());
    }

    /**
     * Clicks a dialog button and idles the looper so messages posted by the click run before the
     * asserts.
     */
    static void press(AlertDialog d, int which) {
        d.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the colour dialog from its button and clicks one grid cell without confirming; the
     * dialog is returned so the caller picks OK or Cancel. It throws if the dialog holds no
     * GridView.
     */
    AlertDialog pick(View button, int position) {
        button.performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        GridView grid = find(d.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(null, position, position);
        return d;
    }

    @Test
    public void fontColoursSaveOnOkOnlyAndRecolourSwatch() {
        FontTabFragment f = page(open(), 2);
        View root = f.getView();
        // Cancel after picking must write nothing, so the key stays absent.
        press(pick(root.findViewById(R.id.textColorBtn), 12), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs.contains("textColorCode"));
        AlertDialog d = pick(root.findViewById(R.id.textColorBtn), 12);
        // The expected colour comes from the grid's own adapter, so the test does not depend on
        // the palette's order.
        int chosen = (Integer) find(d.getWindow().getDecorView(), GridView.class).getAdapter().getItem(12);
        press(d, DialogInterface.BUTTON_POSITIVE);
        assertEquals(chosen, prefs.getInt("textColorCode", 0));
        // OK also sets the flag marking the text colour as changed.
        assertTrue(prefs.getBoolean("isColorCodeChange", false));
        assertEquals(chosen, color(f.textColorView));
        d = pick(root.findViewById(R.id.ChngePreviewColorBtn), 20);
        int hint = (Integer) find(d.getWindow().getDecorView(), GridView.class).getAdapter().getItem(20);
        // Setting the hint colour must leave the text swatch as it was.
        press(d, DialogInterface.BUTTON_POSITIVE);
        assertEquals(hint, prefs.getInt("hintColorCode", 0));
        assertEquals(hint, color(f.previewColorView));
        assertEquals(chosen, color(f.textColorView));
    }

    @Test
    public void soundBoxAndBarSave() {
        SoundSettingsFragment f = page(open(), 3);
        // The box starts ticked after clearing, so one click turns sound off.
        f.soundCheckBox.performClick();
        assertFalse(prefs.getBoolean("soundEnable", true));
        assertFalse(AppSettings.soundEnabled);
        release(f.soundSeekBar, 35);
        assertEquals(35, prefs.getInt("progress", 0));
        // Bar value 35 is stored both as raw progress and as a level of 35 / 100 = 0.35.
        assertEquals(0.35f, prefs.getFloat("soundLevel", 0), 1e-6);
        assertEquals(0.35f, AppSettings.soundLevel, 1e-6);
    }

    @Test
    public void swipeTabIsFifthAndSavesBoxAndColour() {
        // Index 4 is the fifth tab, and assertNotNull proves a swipe page exists there.
        SwipeSettingsFragment f = page(open(), 4);
        assertNotNull(f);
        f.swipeCheckBox.performClick();
        assertFalse(prefs.getBoolean("swipeEnable", true));
        f.getView().findViewById(R.id.swipeColorBtn).performClick();
        GridView grid = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridView.class);
        assertTrue(grid.getAdapter() instanceof ColorGridAdapter);
        // The swipe dialog's grid holds 36 colours.
        assertEquals(36, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        // Cell 1 must hold 0xffef5350, and it is saved and shown on the swatch at once.
        assertEquals(0xffef5350, prefs.getInt("swipeColorCode", 0));
        assertEquals(0xffef5350, color(f.swipeColorView));
    }
}
