/*
 * Wraps hideProgress as a Runnable, so that it can be posted and run later instead of being called
 * at once.
 */
package jacob.keyboard.emojikeyboard;

class ChooseKeypadHideProgressRunnable implements Runnable {
    final ChooseKeypadImageActivityblue activity;

    ChooseKeypadHideProgressRunnable(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only hides the progress indicator.
        activity.hideProgress();
    }
}
