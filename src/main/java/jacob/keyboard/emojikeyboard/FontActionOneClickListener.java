package jacob.keyboard.emojikeyboard;

import android.view.View;

class FontActionOneClickListener implements View.OnClickListener {
   final FontLoadActivityblue activity;

   FontActionOneClickListener(FontLoadActivityblue activity) {
      this.activity = activity;
   }

   public void onClick(View source) {
      DialogHelper.launchPrimaryAction(this.activity.getApplicationContext());
      this.activity.menuDialog.dismiss();
   }
}
