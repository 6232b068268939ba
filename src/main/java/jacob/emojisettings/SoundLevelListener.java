/*
 * Saves the sound volume only when the user lifts off the seek bar, so a drag writes once rather
 * than on every step. Progress is stored unchanged under "progress" and as a 0.0–1.0 float under
 * "soundLevel".
 */
package jacob.emojisettings;

import android.widget.SeekBar;

import jacob.keyboard.emojikeyboard.AppSettings;
import jacob.keyboard.emojikeyboard.KeyboardSettingActivityblue;

class SoundLevelListener implements SeekBar.OnSeekBarChangeListener {
    final SoundSettingsFragment fragment;

    SoundLevelListener(SoundSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reads the fragment's seek bar field instead of the callback parameter, so that field
        // must already be assigned.
        AppSettings.soundProgress = this.fragment.soundSeekBar.getProgress();
        // Float division turns the 0–100 range into a fraction: 75 / 100.0f = 0.75.
        AppSettings.soundLevel = AppSettings.soundProgress / 100.0f;
        KeyboardSettingActivityblue.editor.putInt("progress", AppSettings.soundProgress);
        KeyboardSettingActivityblue.editor.putFloat("soundLevel", AppSettings.soundLevel);
        KeyboardSettingActivityblue.editor.commit();
    }
}
