/*
 * Saves the suggestion checkbox state on each toggle: "suggestionEnable" is written through
 * KeyboardSettingActivityblue's editor and committed, then AppSettings.suggestionEnabled is
 * updated to the same value for in-memory use.
 */
package jacob.emojisettings;

import android.widget.CompoundButton;

import jacob.keyboard.emojikeyboard.AppSettings;
import jacob.keyboard.emojikeyboard.KeyboardSettingActivityblue;

class SuggestionEnableListener implements CompoundButton.OnCheckedChangeListener {
    final GeneralSettingsFragment fragment;

    SuggestionEnableListener(GeneralSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        KeyboardSettingActivityblue.editor.putBoolean("suggestionEnable", isChecked);
        KeyboardSettingActivityblue.editor.commit();
        AppSettings.suggestionEnabled = isChecked;
    }
}
