package jacob.keyboard.emojikeyboard;

class ChooseKeypadUpdateRunnable implements Runnable {
    final ChooseKeypadImageActivityblue activity;

    ChooseKeypadUpdateRunnable(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only hides the progress indicator.
        activity.hideProgress();
    }
}
