package jacob.keyboard.emojikeyboard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/** This is the core class used for the creation of the Fragments used to display
 *  each user preferences screen.
 */
class SettingsPagerAdapter extends FragmentPagerAdapter 
{
	final KeyboardSettingActivityblue activity;
	
	/**
     * Constructor
     * @param activity The KeyboardSettingActivityblue, for which this Adapter is being used.
     * @param fm  Fragment Manager that will used by this class.
     */
	public SettingsPagerAdapter(KeyboardSettingActivityblue activity, FragmentManager fm)
	{
		super(fm);
		this.activity = activity;
	
		
	}

	/**
	 * Each call builds a new fragment; FragmentPagerAdapter calls this only when no fragment
	 * exists yet for the position.
	 */
	@Override
	public Fragment getItem(int position) 
	{
		
		// Positions 0 to 4 map to the general, display, font, sound and swipe tabs.
		switch(position){

		case 0:
			
			
			return new jacob.emojisettings.GeneralSettingsFragment();
					
		case 1:
			
		
				return new jacob.emojisettings.DisplayTabFragment();
				
			
		case 2:
			
			return new jacob.emojisettings.FontTabFragment();
			
		case 3:
			
			
			return new jacob.emojisettings.SoundSettingsFragment();
			
		case 4:
			
			return new jacob.emojisettings.SwipeSettingsFragment();
			
			
		}
		
		// Any position outside 0 to 4 gets no fragment.
		return null;
		}

	@Override
	public int getCount() 
{
		
		return 5;
}

	}
