/*
 * Saves the caps checkbox state on each toggle: "capsEnable" is written through
 * KeyboardSettingActivityblue's editor and committed, then mirrored into AppSettings.capsEnabled
 * so the in-memory flag agrees with the stored preference.
 */
package jacob.emojisettings;

import android.widget.CompoundButton;

import jacob.keyboard.emojikeyboard.AppSettings;
import jacob.keyboard.emojikeyboard.KeyboardSettingActivityblue;

class CapsEnableListener implements CompoundButton.OnCheckedChangeListener {
    final GeneralSettingsFragment fragment;

    CapsEnableListener(GeneralSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        KeyboardSettingActivityblue.editor.putBoolean("capsEnable", isChecked);
        KeyboardSettingActivityblue.editor.commit();
        AppSettings.capsEnabled = isChecked;
    }
}
