/*
 * Saves the caps checkbox state whenever it is toggled: the value is written under "capsEnable"
 * through KeyboardSettingActivityblue's editor and committed, then copied into
 * AppSettings.capsEnabled so in-memory settings match the stored one.
 */
package jacob.emojisettings;

import android.widget.CompoundButton;

import jacob.keyboard.emojikeyboard.AppSettings;
import jacob.keyboard.emojikeyboard.KeyboardSettingActivityblue;

class CapsEnableAltListener implements CompoundButton.OnCheckedChangeListener {
    final GeneralSettingsFragment fragment;

    CapsEnableAltListener(GeneralSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        KeyboardSettingActivityblue.editor.putBoolean("capsEnable", isChecked);
        // Committed before AppSettings is updated, so the stored value is written first; each
        // toggle performs its own commit.
        KeyboardSettingActivityblue.editor.commit();
        AppSettings.capsEnabled = isChecked;
    }
}
