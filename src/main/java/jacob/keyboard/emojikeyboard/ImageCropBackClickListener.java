/*
 * Makes a click on any view behave like the system back button on its activity.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;

class ImageCropBackClickListener implements View.OnClickListener {
   final ImageCropActivityblue activity;

   ImageCropBackClickListener(ImageCropActivityblue activity) {
      this.activity = activity;
   }

   public void onClick(View source) {
      this.activity.onBackPressed();
   }
}
