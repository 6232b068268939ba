package jacob.keyboard.emojikeyboard;

import android.view.View;

class ImageCropSaveClickListener implements View.OnClickListener {
    final ImageCropActivityblue activity;

    ImageCropSaveClickListener(ImageCropActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The task saves the cropped photo, sets the photo flag and closes the crop screen.
        new ImageSaveTask(activity, activity.croppedBitmap).execute();
    }
}
