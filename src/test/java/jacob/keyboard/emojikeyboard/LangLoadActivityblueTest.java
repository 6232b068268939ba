/*
 * Robolectric tests for the screen that picks a downloaded dictionary file and loads its words
 * into DictionaryLoadTask.words, and for its menu of clear, reset and privacy entries. setUp
 * empties the stored preferences, reloads AppSettings and runs AsyncTasks inline, so a load has
 * finished once the main looper is idled. The screen's list comes from the files in the
 * dictionaries folder under AppSettings.appDataPath.
 */
package jacob.keyboard.emojikeyboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import jacob.dictionary.DictionaryLoadTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LangLoadActivityblueTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = ctx.getSharedPreferences(AppSettings.PREFS_NAME, 0);
        prefs.edit().clear().commit();
        AppSettings.loadSettings(ctx);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void loadsChosenDictionaryIntoWordListAndCloses() throws Exception {
        File dir = new File(AppSettings.appDataPath, "dictionaries");
        dir.mkdirs();
        // The blank line checks that empty lines are dropped: four lines give three words.
        Files.write(new File(dir, "French.txt").toPath(), "bonjour\nmerci\n\nsalut\n".getBytes());
        Files.write(new File(dir, "English.txt").toPath(), "hello\n".getBytes());
        LangLoadActivityblue a = Robolectric.buildActivity(LangLoadActivityblue.class).setup().get();
        // AppSettings.dictionaryNames holds the file names in this order, so list row 1 is
        // French.txt.
        assertEquals(Arrays.asList("English.txt", "French.txt"), AppSettings.dictionaryNames);

        ((ListView) a.findViewById(R.id.lang_list)).performItemClick(null, 1, 1);
        // Load is pressed after a row is chosen; until then the button is disabled, as the second
        // test checks.
        a.findViewById(R.id.lang_load).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("bonjour", "merci", "salut"), DictionaryLoadTask.words);
        // The toast reports the word count, three here.
        assertEquals("3 words loaded", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void menuClearsResetsAndOpensPrivacy() {
        prefs.edit().putBoolean("capsEnable", false).commit();
        LangLoadActivityblue a = Robolectric.buildActivity(LangLoadActivityblue.class).setup().get();
        // No dictionary has been chosen yet, so Load starts out disabled.
        assertFalse(a.findViewById(R.id.lang_load).isEnabled());

        a.findViewById(R.id.dict_menu).performClick();
        a.dialog.getContentView().findViewById(R.id.lang_clear).performClick();
        // Choosing an entry dismisses the dialog, which is why the menu is opened again before
        // each entry.
        assertFalse(a.dialog.isShowing());
        assertFalse(prefs.contains("capsEnable"));

        // Turned off by hand so the reset has something to change.
        AppSettings.capsEnabled = false;
        a.findViewById(R.id.dict_menu).performClick();
        a.dialog.getContentView().findViewById(R.id.lang_reset).performClick();
        assertTrue(AppSettings.capsEnabled);

        a.findViewById(R.id.dict_menu).performClick();
        a.dialog.getContentView().findViewById(R.id.lang_privacy).performClick();
        assertEquals(AnimalPrivacyPolicyActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
