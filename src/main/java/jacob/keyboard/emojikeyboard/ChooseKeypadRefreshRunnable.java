/*
 * Runnable that redraws the keypad preview: it applies the theme, clears key backgrounds, then
 * applies them again, in that order.
 */
package jacob.keyboard.emojikeyboard;

class ChooseKeypadRefreshRunnable implements Runnable {
    final ChooseKeypadImageActivityblue activity;

    ChooseKeypadRefreshRunnable(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.applyTheme();
        activity.clearKeyBackgrounds();
        activity.applyKeyBackgrounds();
    }
}
