package jacob.keyboard.emojikeyboard;

import android.view.View;

class DictionaryActionOneClickListener implements View.OnClickListener {
   final DictionaryLoadActivityblue activity;

   DictionaryActionOneClickListener(DictionaryLoadActivityblue activity) {
      this.activity = activity;
   }

   public void onClick(View source) {
      DialogHelper.launchPrimaryAction(this.activity.getApplicationContext());
      this.activity.menuDialog.dismiss();
   }
}
