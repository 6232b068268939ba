package jacob.keyboard.emojikeyboard;

import android.content.Context;
import android.os.Vibrator;

import java.lang.reflect.Method;

/**
 * Single shared holder for the system vibrator, created when the class loads.
 */
public class VibratorHelper {
    private static final VibratorHelper instance;
    private static final Method hasVibratorMethod = AppSettings.findMethod(Vibrator.class, "hasVibrator");

    static {
        instance = new VibratorHelper();
    }

    private Vibrator vibrator;

    private VibratorHelper() {
    }

    public static VibratorHelper getInstance(Context context) {
        // The service is fetched with the first caller's context only; later contexts are ignored,
        // and vibrate needs getInstance called first.
        if (instance.vibrator == null) {
            instance.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        return instance;
    }

    public void vibrate(long millis) {
        this.vibrator.vibrate(millis);
    }
}
