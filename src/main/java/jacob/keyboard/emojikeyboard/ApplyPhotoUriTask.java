/*
 * Copies the picked photo's content into ChooseKeypadImageActivityblue.tempPhotoFile on a
 * background thread. Back on the main thread it opens the crop screen, or shows an error toast if
 * the copy failed.
 */
package jacob.keyboard.emojikeyboard;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the photo picked from the library to the temporary photo file, then opens the crop screen
 * on it.
 */
class ApplyPhotoUriTask extends AsyncTask<Void, Void, Boolean> {
    final ChooseKeypadImageActivityblue activity;
    private final Uri uri;

    ApplyPhotoUriTask(ChooseKeypadImageActivityblue activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Any IOException, including a content URI that cannot be opened, ends in false; both
        // streams are closed either way.
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(ChooseKeypadImageActivityblue.tempPhotoFile)) {
            AppSettings.copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean copied) {
        // doInBackground returns only true or false, so this unboxing never meets null.
        if (copied) {
            ImageCropActivityblue.start(activity);
        } else {
            Toast.makeText(activity, "Could not open the photo", Toast.LENGTH_LONG).show();
        }
    }
}
