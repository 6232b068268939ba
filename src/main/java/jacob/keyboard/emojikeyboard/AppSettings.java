/*
 * Holds the keyboard's settings as static fields shared by the screens and the keyboard service.
 * loadSettings fills them from the PREFS_NAME preferences and also sets appDataPath, so it must
 * run before any code reads those fields or builds paths from appDataPath; until then appDataPath
 * is null. resetThemeImages makes a built-in theme current by writing its drawable as both the
 * portrait and the landscape image in internal storage. applyThemeImages only records a downloaded
 * theme; applyPortraitImage and applyLandscapeImage then copy that theme's files from
 * appDataPath/theme<n>.
 */
package jacob.keyboard.emojikeyboard;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * The keyboard's settings in one place: static fields that the screens and the keyboard service
 * read, loaded from the preferences named {@link #PREFS_NAME} by {@link #loadSettings(Context)}.
 */
public class AppSettings {
    /** Name of the shared preferences every screen opens. */
    public static final String PREFS_NAME = "EmojiKeyboardPrefs";
    /** Broadcast action that makes the keyboard service rebuild its keys. */
    public static final String THEME_CHANGED = "jacob.keyboard.emojikeyboard.THEME_CHANGED";

    // Photo notification: delay before the first day (ms), then hour, minute and second.
    public static long notificationDelayMillis = AlarmManager.INTERVAL_DAY;
    /**
     * Default time of day is 10:00:00. loadSettings reads none of these three fields or
     * notificationDelayMillis.
     */
    public static int notificationHour = 10;
    public static int notificationMinute = 0;
    public static int notificationSecond = 0;

    /** A downloaded theme is in use, and its number. */
    public static boolean isDownloadedTheme = false;
    /**
     * Selects the folder theme<n> under appDataPath that copyThemeImage and the downloaded-theme
     * screen read.
     */
    public static int downloadedThemeNo = 0;

    /**
     * For every field that loadSettings reads, the default it passes equals the initial value
     * here, so an empty preference file leaves these fields unchanged.
     */
    public static boolean capsEnabled = true;
    public static boolean prevEnabled = true;
    public static boolean suggestionEnabled = true;
    public static boolean checkBox3Enabled = false;
    public static boolean soundEnabled = true;
    /**
     * soundProgress and soundLevel are stored under the separate keys "progress" and "soundLevel"
     * and loaded independently; neither is derived from the other here.
     */
    public static int soundProgress = 50;
    public static float soundLevel = 0.5f;
    public static boolean swipeEnabled = true;
    public static int swipeColor = -1;
    public static boolean isAndroidEmoji = true;
    public static int keyboardHeight = -1;
    public static int heightProgress = 25;
    public static int keyboardHeightLand = -1;
    public static int landHeightProgress = 25;
    public static int suggestionTextSize = 14;
    public static int textColor = 0xFFFFFFFF;
    public static boolean isColorCodeChange = false;
    public static int hintColor = 0xFF9E9E9E;
    public static boolean isPortraitPhotoSet = false;
    public static boolean isLandscapePhotoSet = false;
    public static boolean isPortraitBgColorChanged = false;
    public static boolean isLandscapeBgColorChanged = false;
    /** Background colour of the keyboard when a colour replaces the image. */
    public static int bgColor = 0xFF000000;
    /** Key opacity and top-bar opacity, 0-255. */
    public static int keyOpacity = 255;
    public static int topBarOpacity = 255;
    public static int currentFontStyle = 0;
    public static int langChangeFlag = 0;

    /**
     * Fixed at class load: true on API 9 and later, where SharedPreferences.Editor.apply exists.
     */
    public static final boolean useApply = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    /**
     * True on API 19 and later; unlike useApply, this field is not final.
     */
    public static boolean emojiSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    public static String appDataPath;
    public static int screenWidth;
    public static int screenHeight;
    public static ArrayList<String> dictionaryNames = new ArrayList<String>();
    public static int selectedDictionary = 0;
    public static boolean themeLoaded = false;

    /** Font asset file for each font style position; position 0 is the default key font. */
    public static final String[] fontFiles = {"rob.ttf",
            "fonts/serif_regular.otf", "fonts/serif_bold.otf", "fonts/serif_italic.otf",
            "fonts/serif_bolditalic.otf", "fonts/closeup.otf", "fonts/panefresco.otf",
            "fonts/aardvark_cafe.otf", "fonts/ultra.otf", "fonts/typewritter.otf",
            "fonts/ayearwithoutrain.otf", "fonts/aa_typewritter.otf", "fonts/abricos.otf",
            "fonts/texgy_recursor.otf", "fonts/king_richard.otf", "fonts/alienoid_flux.otf",
            "fonts/leander.otf", "fonts/maiden_orange.otf", "fonts/marketing_script.otf",
            "fonts/becker.otf", "fonts/podkova.otf", "fonts/renault.otf", "fonts/x_files.otf",
            "fonts/monitorica.otf", "fonts/johanna_italic.otf", "fonts/london.otf",
            "fonts/sofia.otf", "fonts/slot.otf", "fonts/shortstack.otf", "fonts/rousseau.otf",
            "fonts/twilight.otf", "fonts/kenny.otf", "fonts/redressed.otf"};

    /** Reads every saved setting back from the preferences named {@link #PREFS_NAME}. */
    public static void loadSettings(Context context) {
        // Opened in private mode under the same name that every screen uses, so they all see the
        // same values.
        SharedPreferences p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        File external = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and then the app's
        // internal files directory is used instead.
        appDataPath = (external != null ? external : context.getFilesDir()).getAbsolutePath();
        // The preference keys differ from the field names and must stay exactly as written. A
        // changed key would read its default instead of the saved value.
        capsEnabled = p.getBoolean("capsEnable", true);
        prevEnabled = p.getBoolean("prevEnable", true);
        suggestionEnabled = p.getBoolean("suggestionEnable", true);
        soundEnabled = p.getBoolean("soundEnable", true);
        soundProgress = p.getInt("progress", 50);
        soundLevel = p.getFloat("soundLevel", 0.5f);
        swipeEnabled = p.getBoolean("swipeEnable", true);
        swipeColor = p.getInt("swipeColorCode", -1);
        isAndroidEmoji = p.getBoolean("isAndroidEmoji", true);
        keyboardHeight = p.getInt("keyboardHeight", -1);
        heightProgress = p.getInt("progressDefault", 25);
        keyboardHeightLand = p.getInt("keyboardHeightLand", -1);
        landHeightProgress = p.getInt("progressDefaultLand", 25);
        suggestionTextSize = p.getInt("suggetiontextsize", 14);
        textColor = p.getInt("textColorCode", 0xFFFFFFFF);
        isColorCodeChange = p.getBoolean("isColorCodeChange", false);
        hintColor = p.getInt("hintColorCode", 0xFF9E9E9E);
        isPortraitPhotoSet = p.getBoolean("isPhotoSet", false);
        isLandscapePhotoSet = p.getBoolean("isLandScapePhotoSet", false);
        isPortraitBgColorChanged = p.getBoolean("ispotraitbgcolorchange", false);
        isLandscapeBgColorChanged = p.getBoolean("islandscapebgcolorchange", false);
        bgColor = p.getInt("bgColorCode", 0xFF000000);
        keyOpacity = p.getInt("keyOpacity", 255);
        topBarOpacity = p.getInt("topOpacity", 255);
        isDownloadedTheme = p.getBoolean("isDownloadedTheme", false);
        downloadedThemeNo = p.getInt("downloadedThemeNo", 0);
        currentFontStyle = p.getInt("CurrFontStyle", 0);
        langChangeFlag = p.getInt("flg_lang_change", 0);
    }

    /**
     * applyDimension multiplies by the display density and the cast truncates, e.g. 6 dip at a
     * density of 2.625 gives 15.75 and returns 15.
     */
    public static int dipToPixels(Context context, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }

    /** The public method of that name, or null when the class has none. */
    public static Method findMethod(Class<?> type, String name) {
        // getMethods lists public methods, including inherited ones. The first one whose name
        // matches is returned whatever its parameters are, so with overloads the result depends on
        // getMethods' unspecified order.
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name)) {
                return m;
            }
        }
        return null;
    }

    /** Makes that built-in theme current and writes its background for both orientations. */
    public static void resetThemeImages(Context context, int themeIndex) {
        SharedPreferences.Editor e = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // The theme index goes under "tmpPos" and the downloaded flag is cleared in one commit,
        // which is written before it returns. The static flag is then set to match, before either
        // image is written.
        e.putInt("tmpPos", themeIndex);
        e.putBoolean("isDownloadedTheme", false);
        e.commit();
        isDownloadedTheme = false;
        // Both orientations are written from the same drawable, so portrait and landscape show one
        // picture.
        resetPortraitImage(context, themeIndex);
        resetLandscapeImage(context, themeIndex);
    }

    public static void resetPortraitImage(Context context, int themeIndex) {
        writeThemeImage(context, themeIndex, "keyboard_image.png");
    }

    public static void resetLandscapeImage(Context context, int themeIndex) {
        writeThemeImage(context, themeIndex, "keyboard_image_land.png");
    }

    private static void writeThemeImage(Context context, int themeIndex, String target) {
        // themeIndex must be a valid index into ThemeNames.themeNames, and that name must be a
        // drawable in this package. Otherwise getIdentifier gives 0 and no bitmap is decoded.
        int id = context.getResources().getIdentifier(ThemeNames.themeNames[themeIndex], "drawable",
                context.getPackageName());
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
        // Each call overwrites the target in internal storage. PNG is lossless, so quality 100
        // does not change the output.
        try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), target))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A write failure is only printed, and the caller is not told.
            e.printStackTrace();
        }
    }

    /** Makes downloaded theme {@link #downloadedThemeNo} current. */
    public static void applyThemeImages(Context context) {
        // Only records the choice. The images are copied by applyPortraitImage and
        // applyLandscapeImage, which use whatever downloadedThemeNo holds when they are called.
        isDownloadedTheme = true;
        SharedPreferences.Editor e = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        e.putBoolean("isDownloadedTheme", true);
        e.putInt("downloadedThemeNo", downloadedThemeNo);
        e.commit();
    }

    public static void applyPortraitImage(Context context) {
        copyThemeImage(context, "keyboard_image.png");
    }

    public static void applyLandscapeImage(Context context) {
        copyThemeImage(context, "keyboard_image_land.png");
    }

    private static void copyThemeImage(Context context, String name) {
        // e.g. downloadedThemeNo 3 reads appDataPath + "/theme3/keyboard_image.png" and writes
        // filesDir/keyboard_image.png under the same name.
        File source = new File(appDataPath + "/theme" + downloadedThemeNo + "/" + name);
        // The source opens first, so a missing source throws before the destination is created and
        // the old image stays. Both streams are closed on exit.
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(context.getFilesDir(), name))) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies until read returns -1 at end of stream; the buffer is not empty, so a 0-byte read
     * does not occur. Neither stream is closed here, because the caller owns them.
     */
    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
