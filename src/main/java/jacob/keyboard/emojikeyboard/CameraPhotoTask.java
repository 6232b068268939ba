package jacob.keyboard.emojikeyboard;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Turns the photo the camera wrote to the temporary photo file upright (its EXIF orientation),
 * writes it back, then opens the crop screen on it.
 */
class CameraPhotoTask extends AsyncTask<Void, Void, Boolean> {
    final ChooseKeypadImageActivityblue activity;

    CameraPhotoTask(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        File file = ChooseKeypadImageActivityblue.tempPhotoFile;
        Bitmap photo = ImageCropActivityblue.decodePhoto(file.getAbsolutePath());
        if (photo == null) {
            return false;
        }
        // correctOrientation reads the EXIF data from the file, so it runs before the file is
        // overwritten; it gives null when that data can't be read.
        Bitmap upright = ChooseKeypadImageActivityblue.correctOrientation(file, photo);
        if (upright == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return upright.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean ready) {
        if (ready) {
            ImageCropActivityblue.start(activity);
        } else {
            Toast.makeText(activity, "Could not open the photo", Toast.LENGTH_LONG).show();
        }
    }
}
