package jacob.keyboard.emojikeyboard;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

/**
 * Shows the photo chosen on the customise screen cut to the keyboard's shape for one orientation;
 * its save button stores it as that orientation's keyboard background (ImageSaveTask).
 */
public class ImageCropActivityblue extends Activity {
    /** Request code of the crop screen: the customise screen's default result branch. */
    static final int REQUEST_CROP = 101;
    static final String EXTRA_PATH = "imagePath";
    static final String EXTRA_PORTRAIT = "isPortrait";
    /** Longest side a photo is decoded at, so that a camera photo fits in memory. */
    static final int MAX_SIDE = 2048;

    boolean isPortrait;
    SharedPreferences.Editor prefsEditor;
    Bitmap croppedBitmap;

    /** Opens the crop screen on the temporary photo, for the orientation the preview shows. */
    static void start(ChooseKeypadImageActivityblue activity) {
        Intent intent = new Intent(activity, ImageCropActivityblue.class);
        intent.putExtra(EXTRA_PATH, ChooseKeypadImageActivityblue.tempPhotoFile.getAbsolutePath());
        intent.putExtra(EXTRA_PORTRAIT, !activity.landscape);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** Decodes the photo at a power-of-two scale whose longest side is at most MAX_SIDE. */
    static Bitmap decodePhoto(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_crop_activity_green);
        prefsEditor = getSharedPreferences(AppSettings.PREFS_NAME, MODE_PRIVATE).edit();
        isPortrait = getIntent().getBooleanExtra(EXTRA_PORTRAIT, true);

        croppedBitmap = cropToKeyboard(decodePhoto(getIntent().getStringExtra(EXTRA_PATH)));
        ((ImageView) findViewById(R.id.cropImage)).setImageBitmap(croppedBitmap);

        findViewById(R.id.cropBack).setOnClickListener(new ImageCropBackClickListener(this));
        findViewById(R.id.cropSave).setOnClickListener(new ImageCropSaveClickListener(this));
    }

    /**
     * The largest centred part of the photo with the keyboard's width to height ratio: the screen's
     * width by the keyboard height in portrait, the screen's height by the landscape keyboard height
     * in landscape. An unset height (-1) stands for the Display tab's base: a third of the screen
     * height in portrait, half its width in landscape.
     */
    Bitmap cropToKeyboard(Bitmap photo) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = isPortrait ? dm.widthPixels : dm.heightPixels;
        int height = isPortrait ? AppSettings.keyboardHeight : AppSettings.keyboardHeightLand;
        if (height <= 0) {
            height = isPortrait ? dm.heightPixels / 3 : dm.widthPixels / 2;
        }
        int cropWidth = photo.getWidth();
        int cropHeight = (int) ((long) cropWidth * height / width);
        if (cropHeight > photo.getHeight()) {
            cropHeight = photo.getHeight();
            cropWidth = (int) ((long) cropHeight * width / height);
        }
        return Bitmap.createBitmap(photo, (photo.getWidth() - cropWidth) / 2,
                (photo.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
    }

    /** Tells the keyboard service that its background changed. */
    void refreshKeyboard() {
        sendBroadcast(new Intent(AppSettings.THEME_CHANGED));
    }
}
