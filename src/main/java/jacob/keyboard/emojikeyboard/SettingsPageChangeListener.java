package jacob.keyboard.emojikeyboard;

import android.support.v4.view.ViewPager;

/** This listener is triggered whenever the page changes in the main viewpager
 *  (used to display user preference screens).
 */
class SettingsPageChangeListener extends ViewPager.SimpleOnPageChangeListener 
{
	final KeyboardSettingActivityblue activity;

	/** Constructor
     * @param activity The KeyboardSettingActivityblue, for which this listener is being used.
     */
	SettingsPageChangeListener(KeyboardSettingActivityblue activity)
	{
		this.activity =activity;
		
	}

	@Override
	public void onPageSelected(int position) 
	{
		
		// Keeps the action bar's selected tab in step with swipes; page positions must match tab
		// order.
		activity.actionBar.setSelectedNavigationItem(position);
		
	}

}
