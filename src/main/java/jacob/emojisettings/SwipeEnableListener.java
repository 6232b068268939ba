/*
 * Persists the swipe switch on each change. The new checked state is committed as swipeEnable, and
 * AppSettings.swipeEnabled is updated only after the commit returns.
 */
package jacob.emojisettings;

import android.widget.CompoundButton;

import jacob.keyboard.emojikeyboard.KeyboardSettingActivityblue;
import jacob.keyboard.emojikeyboard.AppSettings;

class SwipeEnableListener implements CompoundButton.OnCheckedChangeListener {
	final SwipeSettingsFragment owner;

	SwipeEnableListener(SwipeSettingsFragment owner_) {
		owner = owner_;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		KeyboardSettingActivityblue.editor.putBoolean("swipeEnable", isChecked);
		KeyboardSettingActivityblue.editor.commit();
		AppSettings.swipeEnabled = isChecked;
	}
}
