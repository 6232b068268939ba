/*
 * Saves the sound checkbox state on each toggle: "soundEnable" is written through
 * KeyboardSettingActivityblue's editor and committed, then AppSettings.soundEnabled is set to the
 * same value for in-memory use.
 */
package jacob.emojisettings;

import android.widget.CompoundButton;

import jacob.keyboard.emojikeyboard.AppSettings;
import jacob.keyboard.emojikeyboard.KeyboardSettingActivityblue;

class SoundEnableListener implements CompoundButton.OnCheckedChangeListener {
    final SoundSettingsFragment fragment;

    SoundEnableListener(SoundSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        KeyboardSettingActivityblue.editor.putBoolean("soundEnable", isChecked);
        KeyboardSettingActivityblue.editor.commit();
        AppSettings.soundEnabled = isChecked;
    }
}
