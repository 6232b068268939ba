package jacob.keyboard.emojikeyboard;

import android.view.View;
import android.widget.AdapterView;

import jacob.adapter.FontStyleAdapter;

/**
 * List handler for picking a font style, where the clicked position is the style number stored in
 * preferences and in AppSettings.
 */
class FontStyleItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseKeypadImageActivityblue activity;
    private final FontStyleAdapter adapter;

    FontStyleItemClickListener(ChooseKeypadImageActivityblue activity, FontStyleAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicking the current style does nothing, so no save, redraw or loading step runs.
        if (position != AppSettings.currentFontStyle) {
            AppSettings.langChangeFlag = 0;
            activity.prefsEditor.putInt("flg_lang_change", 0);
            activity.prefsEditor.putInt("CurrFontStyle", position);
            if (AppSettings.useApply) {
                activity.prefsEditor.apply();
            } else {
                activity.prefsEditor.commit();
            }
            // The saved value and the static come from the same position; the adapter is notified
            // after, then showLoadingThenRefresh runs.
            AppSettings.currentFontStyle = position;
            adapter.notifyDataSetChanged();
            activity.showLoadingThenRefresh();
        }
    }
}
