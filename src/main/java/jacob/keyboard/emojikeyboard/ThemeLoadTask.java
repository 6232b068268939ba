/*
 * Background task that prepares themes for the home screen: off the main thread it resets images
 * to theme 0 when the activity's theme file is missing, then loads themes; on finish it sets
 * AppSettings.themeLoaded.
 */
package jacob.keyboard.emojikeyboard;

import android.os.AsyncTask;

class ThemeLoadTask extends AsyncTask {
    final StartHomeActivityblue activity;

    ThemeLoadTask(StartHomeActivityblue activity) {
        this.activity = activity;
    }

    private String result = "load";

    protected String loadData(String... params) {
        if (!activity.themeFile.exists()) {
            AppSettings.resetThemeImages(activity.getApplicationContext(), 0);
        }
        activity.loadThemes();
        return result;
    }

    protected void onLoaded(String value) {
        AppSettings.themeLoaded = true;
    }

    protected void reportProgress(String... params) {
    }

    @Override
    protected Object doInBackground(Object... args) {
        // The raw AsyncTask methods forward to the typed helpers; loadData always returns "load",
        // which onLoaded ignores.
        return loadData((String[]) args);
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoaded((String) result);
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onProgressUpdate(Object... progress) {
        reportProgress((String[]) progress);
    }
}
