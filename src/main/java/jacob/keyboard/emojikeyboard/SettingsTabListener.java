package jacob.keyboard.emojikeyboard;

import android.app.ActionBar;
import android.app.FragmentTransaction;

/**
 * Shows the page of the tab the user selects in the settings screen's action bar.
 */
class SettingsTabListener implements ActionBar.TabListener {

	final KeyboardSettingActivityblue activity;

	SettingsTabListener(KeyboardSettingActivityblue activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		activity.viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
}
