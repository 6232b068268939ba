/*
 * Robolectric tests for the keypad input method. SimpleGreenIME is started as a service against an
 * EditText's input connection, and its keypad buttons are pressed. The tests check the typed text,
 * the click sound, and the key text colour after a theme broadcast or after a colour is picked on
 * the customise screen. A shadow of AudioManager records each key-click volume. Before every test,
 * setUp resets the stored preferences, AppSettings and that record.
 */
package jacob.keyboard.emojikeyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.Button;
import android.widget.EditText;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SimpleGreenIMETest.ClickSounds.class)
public class SimpleGreenIMETest {
    /** Records the key-click sounds, which the platform plays out of sight. */
    @Implements(AudioManager.class)
    public static class ClickSounds extends ShadowAudioManager {
        /**
         * Static, so the shadow instance and the test share one list; setUp clears it between
         * tests.
         */
        static final List<Float> levels = new ArrayList<>();

        @Implementation
        protected void playSoundEffect(int effect, float volume) {
            // Only the volume is kept; the effect type is not checked.
            levels.add(volume);
        }
    }

    private final Context ctx = RuntimeEnvironment.getApplication();
    private EditText editText;

    @Before
    public void setUp() {
        ctx.getSharedPreferences(AppSettings.PREFS_NAME, 0).edit().clear().commit();
        AppSettings.loadSettings(ctx);
        ClickSounds.levels.clear();
    }

    /** Starts the service in the editor and returns its keypad. */
    private MyKeypadKeyboardViewblue startInput() {
        // A fresh service and a fresh EditText on each call, so text from an earlier call never
        // carries over.
        SimpleGreenIME ime = Robolectric.setupService(SimpleGreenIME.class);
        editText = new EditText(ctx);
        EditorInfo info = new EditorInfo();
        ((InputMethod) ime.onCreateInputMethodInterface())
                .startInput(editText.onCreateInputConnection(info), info);
        MyKeypadKeyboardViewblue keypad = (MyKeypadKeyboardViewblue) ime.onCreateInputView();
        ime.onStartInputView(info, false);
        return keypad;
    }

    private static Button key(MyKeypadKeyboardViewblue keypad, int i) {
        // Keys sit in rows of four: index i is row i / 4, column i % 4. For example, 13 is row 3,
        // column 1, and 15 is row 3, column 3.
        return (Button) ((ViewGroup) keypad.getChildAt(i / 4)).getChildAt(i % 4);
    }

    @Test
    public void keysTypeTheirLabelsIntoTheEditor() {
        MyKeypadKeyboardViewblue keypad = startInput();
        // Four rows of four keys, sixteen in all.
        assertEquals(4, keypad.getChildCount());
        assertEquals("/", key(keypad, 15).getText().toString());
        key(keypad, 0).performClick();
        key(keypad, 1).performClick();
        key(keypad, 2).performClick();
        key(keypad, 13).performClick();
        // Keys 0, 1, 2 and 13 carry the labels 1, 2, 3 and 0.
        assertEquals("1230", editText.getText().toString());
    }

    @Test
    public void keyClickSoundsAtTheSavedLevelOnlyWithSoundOn() {
        ctx.getSharedPreferences(AppSettings.PREFS_NAME, 0).edit()
                .putBoolean("soundEnable", true).putFloat("soundLevel", 0.35f).commit();
        key(startInput(), 4).performClick();
        // Key 4 (row 1, column 0) plays one click at exactly the saved 0.35.
        assertEquals(List.of(0.35f), ClickSounds.levels);

        ctx.getSharedPreferences(AppSettings.PREFS_NAME, 0).edit().putBoolean("soundEnable", false).commit();
        ClickSounds.levels.clear();
        key(startInput(), 4).performClick();
        // startInput made a new EditText, so only this press's 4 is in it.
        assertEquals("4", editText.getText().toString());
        // With sound off, the key still types but plays nothing.
        assertEquals(0, ClickSounds.levels.size());
    }

    @Test
    public void themeChangedBroadcastRebuildsKeysInTheTextColour() {
        MyKeypadKeyboardViewblue keypad = startInput();
        AppSettings.textColor = 0xFFFF0000;
        ctx.sendBroadcast(new Intent(AppSettings.THEME_CHANGED));
        // The broadcast is delivered through the main looper, so the looper must be idled before
        // the keys are checked.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 16; i++) {
            assertEquals(0xFFFF0000, key(keypad, i).getCurrentTextColor());
        }
    }

    @Test
    public void keypadShownAgainTakesTheTextColourPickedSince() {
        MyKeypadKeyboardViewblue keypad = startInput();
        ChooseKeypadImageActivityblue customise = Robolectric.buildActivity(
                ChooseKeypadImageActivityblue.class, new Intent().putExtra("NotificationFlg", false))
                .setup().get();
        // Picking palette entry 5 on the customise screen changes the text colour while the keypad
        // already exists.
        customise.fontColorList.performItemClick(null, 5, 5);
        SimpleGreenIME.instance.onStartInputView(new EditorInfo(), false);
        // Starting input again, through the static instance, makes the existing keypad take the
        // newly picked colour.
        assertEquals(customise.colorPalette[5], key(keypad, 0).getCurrentTextColor());
    }
}
