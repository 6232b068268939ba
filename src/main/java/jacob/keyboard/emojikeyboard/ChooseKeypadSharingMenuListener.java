/*
 * Runs a pick from the sharing popup. The label at the tapped position of activity.shareOptions
 * decides between sharing the app and opening its store page. The popup closes after any pick,
 * including one whose label matches neither.
 */
package jacob.keyboard.emojikeyboard;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class ChooseKeypadSharingMenuListener implements AdapterView.OnItemClickListener {
    final ChooseKeypadImageActivityblue activity;
    private final PopupWindow popup;

    ChooseKeypadSharingMenuListener(ChooseKeypadImageActivityblue activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String option = activity.shareOptions[position];
        if (option.equals("Tell Your Friend")) {
            DialogHelper.shareApp(activity);
        } else if (option.equals("Rate Us")) {
            DialogHelper.rateApp(activity);
        }
        popup.dismiss();
    }
}
