/*
 * Robolectric tests of the keyboard customise screen. They cover the live key preview, the font,
 * colour, opacity and orientation controls, and the photo flow from camera or gallery through the
 * crop screen. They also cover the settings and share menus, and the reminder notification that
 * reopens the screen and re-arms its daily alarm. Each test clears preferences, seeds what it
 * needs, loads it into AppSettings and builds the activity with NotificationFlg set. It then idles
 * the main looper four seconds so posted work and async results land. AsyncTasks run inline, and
 * the reminder-time statics are put back after each test.
 */
package jacob.keyboard.emojikeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The customise screen, its crop screen and the photo reminder. */
@RunWith(RobolectricTestRunner.class)
public class ChooseKeypadImageActivityblueTest {
    /**
     * Preferences are reached through the application, so seeds written here are the ones
     * loadSettings and the activity read.
     */
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = app.getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE);
    ChooseKeypadImageActivityblue a;
    /**
     * JUnit makes a new instance per test, so this snapshot holds the reminder time from before
     * each test, for tearDown to restore.
     */
    final int[] alarmTime = {AppSettings.notificationHour, AppSettings.notificationMinute, AppSettings.notificationSecond};

    @Before
    public void setUp() {
        // Clearing and reloading means no saved look or AppSettings static carries over between
        // tests.
        prefs.edit().clear().commit();
        AppSettings.loadSettings(app);
        // AsyncTasks run on the test thread; their results arrive through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Puts back the default AsyncTask executor replaced in setUp.
        ShadowPausedAsyncTask.reset();
        AppSettings.notificationHour = alarmTime[0];
        AppSettings.notificationMinute = alarmTime[1];
        AppSettings.notificationSecond = alarmTime[2];
    }

    /**
     * Commits the seeded editor and reloads AppSettings before building, so the screen opens on
     * exactly those values. The intent carries NotificationFlg true, as a reminder tap does.
     */
    void open(SharedPreferences.Editor saved) {
        saved.commit();
        AppSettings.loadSettings(app);
        a = Robolectric.buildActivity(ChooseKeypadImageActivityblue.class,
                new Intent().putExtra("NotificationFlg", true)).setup().get();
        idle();
    }

    /**
     * Runs every main-looper task due within the next four seconds of fake time. The tests rely on
     * that span for posted and delayed work, such as the progress dialog being gone after open.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /**
     * Presses OK or Cancel on the newest dialog, which must be an AlertDialog, then idles.
     */
    static void ok(boolean positive) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(positive
                ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    @Test
    public void previewShowsThemeKeysColourFontAndOpacity() {
        open(prefs.edit().putInt("tmpPos", 3).putInt("textColorCode", Color.RED)
                .putInt("keyOpacity", 128));
        // Theme position 3 must give the key_unpresed40 key and top_bg40 strip.
        assertEquals(R.drawable.key_unpresed40,
                shadowOf(a.keyQButton.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.top_bg40, shadowOf(a.topBgDrawable).getCreatedFromResId());
        assertEquals(Color.RED, a.labelQ.getCurrentTextColor());
        assertNotNull(a.labelQ.getTypeface());
        // Opacity 128 of 255 shows as 50%, and the same 128 becomes the key background's alpha.
        assertEquals("50%", a.percentageText.getText().toString());
        assertEquals(128, a.keyQButton.getBackground().getAlpha());
        assertFalse(a.progressDialog.isShowing());
    }

    @Test
    public void downloadedThemeKeysComeFromItsNinePatchFile() throws Exception {
        // A downloaded theme is a folder named theme plus its number under the external files dir.
        // It holds drawable-mdpi/key_unpresed.9.png and top_bg.png.
        File theme = new File(app.getExternalFilesDir(null), "theme5");
        new File(theme, "drawable-mdpi").mkdirs();
        // The nine-patch is copied as a raw file, so it still has its 1-px border and the screen
        // must read the stretch marks itself.
        Files.copy(new File("src/main/res/drawable/key_unpresed30.9.png").toPath(),
                new File(theme, "drawable-mdpi/key_unpresed.9.png").toPath());
        Files.copy(new File("src/main/res/drawable/top_bg30.png").toPath(),
                new File(theme, "top_bg.png").toPath());
        open(prefs.edit().putBoolean("isDownloadedTheme", true).putInt("downloadedThemeNo", 5));
        assertTrue(a.keyQButton.getBackground() instanceof NinePatchDrawable);
        // The same drawable object is kept in ninePatchBg and set as the key background.
        assertSame(a.ninePatchBg, a.keyQButton.getBackground());
        assertEquals(24, a.ninePatchBg.getIntrinsicWidth()); // 26 px less the 1-px border
    }

    @Test
    public void fontListSavesStyleAndPreviewTakesIt() {
        open(prefs.edit());
        a.fontButton.performClick();
        // The font button shows the font list and hides the image panel.
        assertEquals(View.VISIBLE, a.fontSelectLayout.getVisibility());
        assertEquals(View.GONE, a.imageLayout.getVisibility());
        android.graphics.Typeface before = a.labelQ.getTypeface();
        // Position 3 is saved as CurrFontStyle and applied, so the label gets a different Typeface
        // object.
        a.fontList.performItemClick(null, 3, 3);
        idle();
        assertEquals(3, prefs.getInt("CurrFontStyle", 0));
        assertEquals(3, AppSettings.currentFontStyle);
        assertNotSame(before, a.labelQ.getTypeface());
    }

    @Test
    public void fontColourListAndPickerSaveTextColour() {
        open(prefs.edit());
        a.colorButton.performClick();
        assertEquals(View.VISIBLE, a.fontColorLayout.getVisibility());
        a.fontColorList.performItemClick(null, 5, 5);
        idle();
        // Palette cell 5 applies at once with no confirm. It is saved, flagged as changed, shown
        // on the label, and tints the close icon through a colour filter.
        assertEquals(a.colorPalette[5], prefs.getInt("textColorCode", 0));
        assertTrue(prefs.getBoolean("isColorCodeChange", false));
        assertEquals(a.colorPalette[5], a.labelQ.getCurrentTextColor());
        assertNotNull(a.closeDrawable.getColorFilter());
        // Cell 0 opens a colour picker dialog instead of choosing a colour, and confirming it
        // applies the picker's starting white.
        a.fontColorList.performItemClick(null, 0, 0);
        ok(true); // the picker starts on white
        assertEquals(Color.WHITE, prefs.getInt("textColorCode", 0));
        assertEquals(Color.WHITE, a.labelQ.getCurrentTextColor());
    }

    @Test
    public void backgroundColourAndOpacity() {
        open(prefs.edit());
        a.fontButton.performClick();
        a.bgColorButton.performClick();
        assertEquals(View.VISIBLE, a.imageLayout.getVisibility());
        assertEquals(View.GONE, a.fontSelectLayout.getVisibility());
        // Palette cell 2 sets the portrait background colour, marks it changed and paints the
        // preview.
        a.bgColorList.performItemClick(null, 2, 2);
        assertEquals(a.colorPalette[2], prefs.getInt("bgColorCode", 0));
        assertTrue(prefs.getBoolean("ispotraitbgcolorchange", false));
        assertEquals(a.colorPalette[2], ((ColorDrawable) a.previewImageView.getBackground()).getColor());
        a.bgColorList.performItemClick(null, 0, 0);
        // Cancel on the picker leaves the earlier colour in AppSettings.
        ok(false);
        assertEquals(a.colorPalette[2], AppSettings.bgColor);
        a.bgColorList.performItemClick(null, 0, 0);
        ok(true);
        assertEquals(Color.WHITE, prefs.getInt("bgColorCode", 0));

        a.opacityButton.performClick();
        assertEquals(View.VISIBLE, a.opacityLayout.getVisibility());
        assertEquals(View.GONE, a.imageBgLayout.getVisibility());
        SeekBar bar = a.transparencySeekBar;
        // 51 of 255 reads 20%. The label follows setProgress itself, while the saved value is
        // checked only after the stop-tracking callback.
        bar.setProgress(51);
        assertEquals("20%", a.percentageText.getText().toString());
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle();
        assertEquals(51, prefs.getInt("keyOpacity", 0));
        assertEquals(51, a.keyQButton.getBackground().getAlpha());
    }

    /**
     * Opens the background chooser dialog and returns its list, where item 0 takes a photo and
     * item 1 chooses from the library.
     */
    ListView chooserList() {
        a.chooseBgButton.performClick();
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Depth-first search returning the first ListView found, or null if there is none.
     */
    static ListView find(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Hands the crop screen's request to it, saves, and gives its result back. */
    ImageCropActivityblue cropAndSave(ShadowActivity.IntentForResult crop) {
        ImageCropActivityblue c = Robolectric.buildActivity(ImageCropActivityblue.class, crop.intent)
                .setup().get();
        // Pressing cropSave must finish the crop screen.
        c.findViewById(R.id.cropSave).performClick();
        idle();
        assertTrue(c.isFinishing());
        // The same intent that was started for result is passed back, so the result reaches the
        // customise screen's original request.
        shadowOf(a).receiveResult(crop.intent, shadowOf(c).getResultCode(), null);
        idle();
        return c;
    }

    /** Media provider stand-in: the platform asks it to scan the camera's output file. */
    public static class Media extends android.content.ContentProvider {
        /**
         * Returns an empty Bundle, so the platform's scan call gets a non-null reply; every other
         * method returns an empty value.
         */
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            return new android.os.Bundle();
        }
        public boolean onCreate() { return true; }
        public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, android.content.ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void photoFromCameraOrLibraryIsCroppedSavedAndCleared() throws Exception {
        // Registers the Media provider under the media store authority before the screen opens.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // The portrait keyboard height is seeded as 160 px, and the saved image is later checked
        // against it.
        open(prefs.edit().putInt("keyboardHeight", 160));
        ShadowActivity sa = shadowOf(a);
        ListView items = chooserList();
        // Without camera permission the first tap only requests it, under PERMISSION_REQUEST_CODE.
        items.performItemClick(null, 0, 0); // Take Photo, not yet allowed
        assertEquals(Manifest.permission.CAMERA, sa.getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(a.PERMISSION_REQUEST_CODE, sa.getNextStartedActivityForResult().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        chooserList().performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = sa.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera result is read from tempPhotoFile, so the test writes a 400x100 PNG there
        // before reporting RESULT_OK.
        try (FileOutputStream out = new FileOutputStream(ChooseKeypadImageActivityblue.tempPhotoFile)) {
            Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        sa.receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
        ShadowActivity.IntentForResult crop = sa.getNextStartedActivityForResult();
        assertEquals(ImageCropActivityblue.class.getName(), crop.intent.getComponent().getClassName());
        ImageCropActivityblue c = cropAndSave(crop);
        // The crop keeps a 2:1 width-to-height ratio, within 0.05.
        assertEquals(2.0, (double) c.croppedBitmap.getWidth() / c.croppedBitmap.getHeight(), 0.05);
        File saved = new File(app.getFilesDir(), "keyboard_image.png");
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), o);
        // The saved portrait image is exactly the keyboard height, 160 px tall, read from its
        // header alone.
        assertEquals(160, o.outHeight);
        assertTrue(prefs.getBoolean("isPhotoSet", false));
        // Saving sends THEME_CHANGED as the test's first broadcast, then shows the photo and the
        // clear button.
        assertEquals(AppSettings.THEME_CHANGED, shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertNotNull(a.previewImageView.getDrawable());
        assertEquals(View.VISIBLE, a.clearBgButton.getVisibility());

        // After switching to landscape, the next photo is saved as keyboard_image_land.png.
        a.landscapeButton.performClick();
        File photo = new File(app.getCacheDir(), "picked.png");
        Files.copy(saved.toPath(), photo.toPath());
        chooserList().performItemClick(null, 1, 1); // Choose from Library
        ShadowActivity.IntentForResult gallery = sa.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        sa.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        // Picasso's private memory cache is read by reflection, and an entry is planted under the
        // landscape file's key (its URI plus a newline). The check then proves that saving evicts
        // the stale copy.
        java.lang.reflect.Field picassoCache = Picasso.class.getDeclaredField("cache");
        picassoCache.setAccessible(true);
        Cache cache = (Cache) picassoCache.get(Picasso.with(app));
        String landKey = Uri.fromFile(new File(app.getFilesDir(), "keyboard_image_land.png")) + "\n";
        cache.set(landKey, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        cropAndSave(sa.getNextStartedActivityForResult());
        assertNull(cache.get(landKey));
        assertTrue(new File(app.getFilesDir(), "keyboard_image_land.png").exists());
        assertTrue(prefs.getBoolean("isLandScapePhotoSet", false));

        // Clear removes only the current orientation's photo: landscape is unset, portrait stays,
        // and the button hides.
        a.clearBgButton.performClick();
        assertFalse(prefs.getBoolean("isLandScapePhotoSet", true));
        assertTrue(prefs.getBoolean("isPhotoSet", false));
        assertEquals(View.GONE, a.clearBgButton.getVisibility());
    }

    @Test
    public void orientationButtonsSwitchPreviewAndBackground() {
        open(prefs.edit().putBoolean("islandscapebgcolorchange", true).putInt("bgColorCode", Color.BLUE));
        a.landscapeButton.performClick();
        assertTrue(a.landscape);
        // Landscape gives the preview weight 4, and the background takes the colour seeded for
        // landscape.
        assertEquals(4f, ((LinearLayout.LayoutParams) a.keyboardPreviewLayout.getLayoutParams()).weight, 0);
        assertEquals(Color.BLUE, ((ColorDrawable) a.previewImageView.getBackground()).getColor());
        a.portraitButton.performClick();
        assertFalse(a.landscape);
        // Portrait gives weight 4.5, and the background falls back to white because no portrait
        // colour was changed.
        assertEquals(4.5f, ((LinearLayout.LayoutParams) a.keyboardPreviewLayout.getLayoutParams()).weight, 0);
        assertEquals(Color.WHITE, ((ColorDrawable) a.previewImageView.getBackground()).getColor());
    }

    @Test
    public void clearShowsForTheOrientationWithAPhoto() {
        open(prefs.edit().putBoolean("isPhotoSet", true));
        a.landscapeButton.performClick();
        // Only the portrait photo flag is set, so clear is hidden in landscape and shown in
        // portrait, while choose stays visible.
        assertEquals(View.GONE, a.clearBgButton.getVisibility());
        a.portraitButton.performClick();
        assertEquals(View.VISIBLE, a.clearBgButton.getVisibility());
        assertEquals(View.VISIBLE, a.chooseBgButton.getVisibility());
    }

    @Test
    public void settingsBackAndShareMenu() {
        open(prefs.edit());
        a.keyboardSettingButton.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(KeyboardSettingActivityblue.class.getName(), settings.intent.getComponent().getClassName());
        // Settings opens for result with request code 100, so its return is handled by this
        // screen.
        assertEquals(100, settings.requestCode);

        a.showShareMenu(a, a.fontButton);
        // The share menu lives in its own window, found as the newest view added to the window
        // manager.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(
                app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        ListView menu = find(windows.get(windows.size() - 1));
        assertEquals("Tell Your Friend", menu.getAdapter().getItem(0));
        // Item 1 starts an ACTION_VIEW intent and dismisses the menu, whose view then has no
        // window token.
        menu.performItemClick(null, 1, 1);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(menu.getWindowToken()); // dismissed

        a.findViewById(R.id.btnBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void colourPickedInSettingsShowsOnPreviewAfterBack() {
        open(prefs.edit().putInt("textColorCode", Color.RED));
        a.keyboardSettingButton.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(a).getNextStartedActivityForResult();
        KeyboardSettingActivityblue s = Robolectric.buildActivity(KeyboardSettingActivityblue.class,
                settings.intent).setup().get();
        // Tab 2 is the font tab that holds textColorBtn.
        s.actionBar.setSelectedNavigationItem(2);
        idle();
        s.findViewById(R.id.textColorBtn).performClick();
        ok(true); // the picker starts on white
        s.backButton.performClick();
        // Returning the settings result makes the preview take the colour just picked, white
        // replacing the seeded red.
        shadowOf(a).receiveResult(settings.intent, shadowOf(s).getResultCode(), null);
        idle();
        assertEquals(Color.WHITE, a.labelQ.getCurrentTextColor());
    }

    /**
     * Starts the reminder service once and returns the intent inside the first notification's
     * PendingIntent, which is what a tap launches.
     */
    Intent reminderTap() {
        Robolectric.buildService(ShowPhotoNotification.class).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void reminderInAFreshProcessOpensTheSavedLook() {
        // Saved but not loaded, as in a process that the alarm has just started.
        prefs.edit().putInt("textColorCode", Color.RED).putInt("keyOpacity", 128).commit();
        // The activity is built from the reminder intent without loadSettings, so it must load the
        // saved look itself.
        a = Robolectric.buildActivity(ChooseKeypadImageActivityblue.class, reminderTap()).setup().get();
        idle();
        assertEquals(Color.RED, a.labelQ.getCurrentTextColor());
        assertEquals(128, a.keyQButton.getBackground().getAlpha());
    }

    /**
     * Checks that the next scheduled alarm fires at the given local hour, minute and second and
     * repeats daily.
     */
    void assertAlarmAt(int hour, int minute, int second) {
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(
                Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        assertEquals(second, at.get(Calendar.SECOND));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
    }

    @Test
    public void notificationOpensScreenAndLeavingReArmsAlarm() {
        Intent tap = reminderTap();
        assertEquals(ChooseKeypadImageActivityblue.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("NotificationFlg", false));

        // The reminder statics are set before opening, and tearDown restores them.
        AppSettings.notificationHour = 9; AppSettings.notificationMinute = 30; AppSettings.notificationSecond = 15;
        open(prefs.edit());
        // Back arms the alarm from the statics as they are at that moment.
        a.onBackPressed();
        assertAlarmAt(9, 30, 15);
        // Changing the statics before onDestroy shows that destroy arms the alarm again with the
        // new time.
        AppSettings.notificationMinute = 45; AppSettings.notificationSecond = 5;
        a.onDestroy();
        assertAlarmAt(9, 45, 5);
        // After leaving, fiveMinNoti is false and the home activity has been started.
        assertFalse(prefs.getBoolean("fiveMinNoti", true));
        assertEquals(StartHomeActivityblue.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
