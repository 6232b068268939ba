package jacob.keyboard.emojikeyboard;

import android.view.View;

class DictionaryActionTwoClickListener implements View.OnClickListener {
   final DictionaryLoadActivityblue activity;

   DictionaryActionTwoClickListener(DictionaryLoadActivityblue activity) {
      this.activity = activity;
   }

   public void onClick(View source) {
      DialogHelper.launchSecondaryAction(this.activity.getApplicationContext());
      this.activity.menuDialog.dismiss();
   }
}
