package jacob.keyboard.emojikeyboard;

import android.view.View;

class FontActionTwoClickListener implements View.OnClickListener {
   final FontLoadActivityblue activity;

   FontActionTwoClickListener(FontLoadActivityblue activity) {
      this.activity = activity;
   }

   public void onClick(View source) {
      DialogHelper.launchSecondaryAction(this.activity.getApplicationContext());
      this.activity.menuDialog.dismiss();
   }
}
