/*
 * When run, attaches the home activity's theme adapter to its theme grid, so the grid fills from
 * that adapter only at that point.
 */
package jacob.keyboard.emojikeyboard;

class StartHomeShowThemesRunnable implements Runnable {
    final StartHomeActivityblue activity;

    StartHomeShowThemesRunnable(StartHomeActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.themeGrid.setAdapter(activity.themeAdapter);
    }
}
