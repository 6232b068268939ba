/*
 * Drives the home screen and the two theme screens under Robolectric and checks what applying a
 * theme leaves in the shared preferences, in AppSettings' static fields and in the image files of
 * the app's files folder. Each test starts from cleared preferences, and home() brings the home
 * activity up with its background loading run to the end. tapAndAnswer() goes from a tap on the
 * theme grid, through the screen that tap starts, to an answer in its apply dialog. The tests
 * differ mainly in the preferences and files they set up before that and what they read after it.
 * Started activities are read back one at a time through next().
 */
package jacob.keyboard.emojikeyboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ThemeScreensTest {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = app.getSharedPreferences(AppSettings.PREFS_NAME, 0);
    File files = app.getFilesDir();

    @Before
    public void setUp() {
        // AppSettings keeps its values in static fields, which outlive a single test, so the
        // preferences are cleared and then reloaded into those fields. themeLoaded is reset so
        // that each test checks the home screen's theme loading afresh.
        prefs.edit().clear().commit();
        AppSettings.loadSettings(app);
        AppSettings.themeLoaded = false;
    }

    StartHomeActivityblue home() {
        // The paused executor must be installed before the activity is set up, so that the
        // AsyncTasks it starts while being created queue there. runAll() then runs them, and
        // idle() delivers the results they post to the main thread.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        StartHomeActivityblue a = Robolectric.setupActivity(StartHomeActivityblue.class);
        background.runAll();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    /**
     * Each call takes the next started intent off the application's queue, so intents must be read
     * in the order their activities were started.
     */
    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    // Opens the tapped theme's screen and answers its dialog with the given button.
    void tapAndAnswer(int position, int button) {
        StartHomeActivityblue h = home();
        h.themeGrid.performItemClick(null, position, position);
        // Positions 0 to 7 are built-in themes and open the single-theme screen; from 8 on they
        // are downloaded themes with their own screen.
        Class<? extends android.app.Activity> screen = position < 8
                ? ApplySingleThemeActivityblue.class : ApplyDownloadedSingleThemeActivityblue.class;
        // The screen is built from the intent the tap started, so it gets the extras the home
        // screen put in it.
        android.app.Activity a = Robolectric.buildActivity(screen, next()).setup().get();
        a.findViewById(R.id.btnApplyTheme).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
        // Either button is expected to close the screen.
        assertTrue(a.isFinishing());
    }

    static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()));
    }

    static void write(File f, String s) throws Exception {
        // Creating the parent folders lets a theme folder such as theme3 be written without making
        // it first.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), s.getBytes());
    }

    @Test
    public void launchListsThemesAndOpensScreens() {
        // The folder is made before the home screen loads, so the grid counts it as a downloaded
        // theme: 8 built-in themes plus this one give the 9 items checked below.
        new File(AppSettings.appDataPath, "theme3").mkdirs();
        StartHomeActivityblue h = home();
        assertTrue(AppSettings.themeLoaded);
        assertTrue(new File(files, "keyboard_image.png").exists());
        assertEquals(9, h.themeGrid.getAdapter().getCount());
        assertNotNull(shadowOf((AlarmManager) app.getSystemService("alarm")).getNextScheduledAlarm());
        int[] ids = {R.id.btnHomeCustomise, R.id.btnHomeSettings, R.id.btnHomeDictionary,
                R.id.btnHomeLanguage, R.id.btnHomeFonts};
        Class<?>[] screens = {ChooseKeypadImageActivityblue.class, KeyboardSettingActivityblue.class,
                DictionaryLoadActivityblue.class, LangLoadActivityblue.class, FontLoadActivityblue.class};
        // ids and screens are matched by index: each home button must start its own screen and
        // pass extras to it.
        for (int i = 0; i < ids.length; i++) {
            h.findViewById(ids[i]).performClick();
            Intent started = next();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertNotNull(started.getExtras());
        }
        h.findViewById(R.id.btnHomeMenu).performClick();
        // The rate entry must open a store page and close the menu.
        h.menuDialog.findViewById(R.id.menuHomeRate).performClick();
        assertTrue(next().getDataString().startsWith("market://details?id="));
        assertFalse(h.menuDialog.isShowing());
    }

    @Test
    public void builtInThemeAppliesResetsAndShowsInCustomise() {
        tapAndAnswer(2, AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, prefs.getInt("tmpPos", -1));
        // Both photo and portrait colour flags are set so that the negative answer below can be
        // seen to clear them while still making theme 5 current.
        prefs.edit().putBoolean("isPhotoSet", true).putBoolean("ispotraitbgcolorchange", true).commit();
        AppSettings.loadSettings(app);
        tapAndAnswer(5, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(5, prefs.getInt("tmpPos", -1));
        assertFalse(prefs.getBoolean("isPhotoSet", true) || AppSettings.isPortraitBgColorChanged);
        // With NotificationFlg false, the Customise screen shows the current theme, which is 5
        // here.
        ChooseKeypadImageActivityblue c = Robolectric.buildActivity(ChooseKeypadImageActivityblue.class,
                new Intent().putExtra("NotificationFlg", false)).setup().get();
        assertEquals(5, c.themeIndex);
    }

    @Test
    public void applyKeepsEveryPhotoAndMakesThemeCurrent() throws Exception {
        // Each pair is {portrait photo set, landscape photo set}. Both files are rewritten each
        // round so that no case sees what an earlier one replaced.
        boolean[][] photoCases = {{true, false}, {false, true}, {true, true}};
        for (boolean[] photo : photoCases) {
            write(new File(files, "keyboard_image.png"), "photo");
            write(new File(files, "keyboard_image_land.png"), "photo");
            // Starting from a downloaded theme checks that applying built-in theme 4 clears
            // isDownloadedTheme.
            prefs.edit().putInt("tmpPos", 0).putBoolean("isDownloadedTheme", true)
                    .putBoolean("isPhotoSet", photo[0]).putBoolean("isLandScapePhotoSet", photo[1]).commit();
            AppSettings.loadSettings(app);
            tapAndAnswer(4, AlertDialog.BUTTON_POSITIVE);
            assertEquals(4, prefs.getInt("tmpPos", -1));
            assertFalse(AppSettings.isDownloadedTheme);
            // A file still holds "photo" only when its flag was set. With {true, false}, the
            // portrait photo stays and the landscape one is replaced.
            assertEquals(photo[0], read(new File(files, "keyboard_image.png")).equals("photo"));
            assertEquals(photo[1], read(new File(files, "keyboard_image_land.png")).equals("photo"));
            assertEquals(photo[0], prefs.getBoolean("isPhotoSet", false));
        }
    }

    @Test
    public void downloadedThemeAppliesOverNoPhotoAndResets() throws Exception {
        File theme = new File(AppSettings.appDataPath, "theme3");
        write(new File(theme, "keyboard_image.png"), "p3");
        write(new File(theme, "keyboard_image_land.png"), "l3");
        // Only the portrait photo is marked as set, so the positive answer copies theme3's
        // landscape image and leaves the portrait file as it was.
        prefs.edit().putBoolean("isPhotoSet", true).commit();
        tapAndAnswer(8, AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean("isDownloadedTheme", false));
        // The number 3 matches the folder name theme3.
        assertEquals(3, prefs.getInt("downloadedThemeNo", -1));
        assertEquals("l3", read(new File(files, "keyboard_image_land.png")));
        assertNotEquals("p3", read(new File(files, "keyboard_image.png")));
        // Answering negative on the same theme clears the photo flag and copies in the theme's own
        // portrait image, p3, while the theme stays the downloaded one.
        tapAndAnswer(8, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(prefs.getBoolean("isPhotoSet", true));
        assertEquals("p3", read(new File(files, "keyboard_image.png"))); // the photo is gone
        assertTrue(prefs.getBoolean("isDownloadedTheme", false));
        // Each apply sends one THEME_CHANGED broadcast, two in all.
        assertEquals(2, shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> AppSettings.THEME_CHANGED.equals(i.getAction())).count());
    }

    @Test
    public void themeMenuEntriesWork() {
        ApplySingleThemeActivityblue a = Robolectric.buildActivity(ApplySingleThemeActivityblue.class,
                new Intent().putExtra("themeIndex", 1)).setup().get();
        int[] entries = {R.id.menuThemeRate, R.id.menuThemeShare, R.id.menuThemePrivacy};
        String[] opened = {Intent.ACTION_VIEW, Intent.ACTION_CHOOSER,
                AnimalPrivacyPolicyActivity.class.getName()};
        // The menu is reopened each round because every entry closes it.
        for (int i = 0; i < 3; i++) {
            a.findViewById(R.id.btnThemeMenu).performClick();
            a.menuDialog.findViewById(entries[i]).performClick();
            assertFalse(a.menuDialog.isShowing());
            Intent n = next();
            // Rate and share are told apart by their action, a view intent and a chooser. The
            // privacy entry is identified by the activity class it starts.
            assertEquals(opened[i], i < 2 ? n.getAction() : n.getComponent().getClassName());
        }
    }
}
