/*
 * Saves the prev checkbox state on each toggle: "prevEnable" is written through
 * KeyboardSettingActivityblue's editor and committed, then AppSettings.prevEnabled is set to the
 * same value for in-memory use.
 */
package jacob.emojisettings;

import android.widget.CompoundButton;

import jacob.keyboard.emojikeyboard.AppSettings;
import jacob.keyboard.emojikeyboard.KeyboardSettingActivityblue;

class PrevEnableListener implements CompoundButton.OnCheckedChangeListener {
    final GeneralSettingsFragment fragment;

    PrevEnableListener(GeneralSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        KeyboardSettingActivityblue.editor.putBoolean("prevEnable", isChecked);
        KeyboardSettingActivityblue.editor.commit();
        AppSettings.prevEnabled = isChecked;
    }
}
