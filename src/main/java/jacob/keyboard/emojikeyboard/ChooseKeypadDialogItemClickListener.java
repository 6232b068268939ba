/*
 * Handles a pick in the photo-source dialog. It starts either the camera, which writes its photo
 * to tempPhotoFile, or the gallery picker, each for a result under its own request code, and it
 * then closes the dialog.
 */
package jacob.keyboard.emojikeyboard;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

class ChooseKeypadDialogItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseKeypadImageActivityblue activity;
    /**
     * The labels shown in the dialog; the tapped position indexes this array.
     */
    private final String[] items;
    private final Dialog dialog;

    ChooseKeypadDialogItemClickListener(ChooseKeypadImageActivityblue activity, String[] items,
            Dialog dialog) {
        this.activity = activity;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items are matched by their exact text, so a label equal to neither string only closes
        // the dialog.
        if (items[position].equals("Take Photo")) {
            // Without the camera permission, only the request is made; its result starts the
            // camera (onRequestPermissionsResult).
            if (activity.checkCallingOrSelfPermission(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera saves to tempPhotoFile, the file that CameraPhotoTask later reads and
                // rewrites upright.
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(ChooseKeypadImageActivityblue.tempPhotoFile));
                activity.startActivityForResult(intent,
                        ChooseKeypadImageActivityblue.PICK_FROM_CAMERA);
            } else {
                activity.requestCameraPermission();
            }
        } else if (items[position].equals("Choose from Library")) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent,
                    ChooseKeypadImageActivityblue.PICK_FROM_GALLERY);
        }
        // The dialog is dismissed in every branch, the permission request included.
        dialog.dismiss();
    }
}
