package jacob.keyboard.emojikeyboard;

class ColorChangeListener implements com.a.a.g {
    final ChooseKeypadImageActivityblue activity;

    ColorChangeListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    /**
     * Selection changes are ignored; only the ok button takes a colour.
     */
    public void a(int color) {
    }
}
