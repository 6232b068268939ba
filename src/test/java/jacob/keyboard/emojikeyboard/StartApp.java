/*
 * Robolectric entry point that starts one activity and saves a picture of it. It resolves the
 * class from the activity system property and builds an intent from the extras property. It then
 * runs the activity through setup and lets background work and the main looper run for a while.
 * Finally it lays out the window at 480 by 800 and writes it as a PNG. GraphicsMode NATIVE makes
 * the drawing produce real pixels.
 */
package jacob.keyboard.emojikeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: opens the launcher, or the activity named by -Dactivity, under Robolectric
 * with the extras given as -Dextras=key=value,..., and draws its window into target/<name>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "StartHomeActivityblue");
        // asSubclass throws ClassCastException if the class is not an Activity, and an unknown
        // name throws ClassNotFoundException.
        Class<? extends Activity> type = Class.forName("jacob.keyboard.emojikeyboard." + name)
                .asSubclass(Activity.class);
        // Other screens are reached from the launcher, which has loaded the settings by then.
        AppSettings.loadSettings(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Set before the extras are parsed, so an extras entry with the same key replaces it.
        intent.putExtra("NotificationFlg", false);
        for (String pair : System.getProperty("extras", "").split(",")) {
            // A limit of 2 splits at the first = only, so a value may itself contain =. An entry
            // without = gives one part and is skipped; that includes the empty default, since ""
            // splits into a single empty string.
            String[] kv = pair.split("=", 2);
            if (kv.length < 2) {
                continue;
            }
            if (kv[1].equals("true") || kv[1].equals("false")) {
                intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
            } else if (kv[1].matches("-?\\d+")) {
                intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            } else {
                intent.putExtra(kv[0], kv[1]);
            }
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Background tasks (the theme list, downloads) get time to post their results.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }

        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // A fixed 480 by 800 layout matching the bitmap, so the picture does not depend on the
        // emulated display size.
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File png = new File("target/" + name + ".png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png);
    }
}
