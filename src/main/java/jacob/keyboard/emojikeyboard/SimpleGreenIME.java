package jacob.keyboard.emojikeyboard;

import android.content.IntentFilter;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * The keypad input method. Its input view is a {@link MyKeypadKeyboardViewblue}; the
 * theme-changed broadcast, and each showing for an editor, make it rebuild its keys.
 */
public class SimpleGreenIME extends InputMethodService {
    static SimpleGreenIME instance;
    /** True while the input view is showing. */
    static boolean isActive;

    MyKeypadKeyboardViewblue keypadView;
    final Handler handler = new Handler();
    private final KeypadThemeReceiver themeReceiver = new KeypadThemeReceiver(this);
    private AudioManager audioManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppSettings.loadSettings(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        registerReceiver(themeReceiver, new IntentFilter(AppSettings.THEME_CHANGED));
    }

    @Override
    public View onCreateInputView() {
        keypadView = new MyKeypadKeyboardViewblue(this);
        return keypadView;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        isActive = true;
        // The keys take the text colour picked since the keypad last showed.
        keypadView.rebuildKeys();
        keypadView.updateState();
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        isActive = false;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(themeReceiver);
        super.onDestroy();
    }

    /** Plays the key-click sound at the saved level; every keypad key is a standard key. */
    void handleKey(int code, InputConnection ic) {
        audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, AppSettings.soundLevel);
    }
}
