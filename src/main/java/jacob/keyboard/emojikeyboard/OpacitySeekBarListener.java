package jacob.keyboard.emojikeyboard;

import android.widget.SeekBar;

class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ChooseKeypadImageActivityblue activity;

    OpacitySeekBarListener(ChooseKeypadImageActivityblue activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar runs 0..255; the label shows it as a percentage while dragging.
        activity.percentageText.setText(progress * 100 / 255 + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Saved only on release; the refresh then sets the new alpha on the key drawable.
        AppSettings.keyOpacity = seekBar.getProgress();
        activity.prefsEditor.putInt("keyOpacity", AppSettings.keyOpacity);
        if (AppSettings.useApply) {
            activity.prefsEditor.apply();
        } else {
            activity.prefsEditor.commit();
        }
        activity.showLoadingThenRefresh();
    }
}
