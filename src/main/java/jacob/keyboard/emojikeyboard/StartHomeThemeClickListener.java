package jacob.keyboard.emojikeyboard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * The built-in themes come first in the grid, then the downloaded ones.
 */
class StartHomeThemeClickListener implements AdapterView.OnItemClickListener {
    final StartHomeActivityblue activity;

    StartHomeThemeClickListener(StartHomeActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < ThemeNames.themeNames.length) {
            Intent intent = new Intent(activity, ApplySingleThemeActivityblue.class);
            intent.putExtra("themeIndex", position);
            activity.startActivity(intent);
        } else {
            // The downloaded-theme screen and its listeners work on AppSettings.downloadedThemeNo.
            AppSettings.downloadedThemeNo = activity.downloadedThemes.get(position - ThemeNames.themeNames.length);
            activity.startActivity(new Intent(activity, ApplyDownloadedSingleThemeActivityblue.class));
        }
    }
}
