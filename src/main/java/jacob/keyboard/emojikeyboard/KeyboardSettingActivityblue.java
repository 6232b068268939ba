package jacob.keyboard.emojikeyboard;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

/**
 * The settings screen: five tabs (General, Display, Font, Sound, Swipe) in the action bar, kept in
 * step with a ViewPager of their fragments, a back button and a menu with Clear, Reset and
 * Privacy.
 */
public class KeyboardSettingActivityblue extends FragmentActivity {

	/** Set in onCreate; the tab fragments and their listeners save through these. */
	public static SharedPreferences preferences;
	public static SharedPreferences.Editor editor;
	public static Context context;
	public static Activity activity;

	ActionBar actionBar;
	ViewPager viewPager;
	ImageButton menuButton;
	ImageButton backButton;
	PopupWindow dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.keyboard_setting_activity);
		context = this;
		activity = this;
		preferences = getSharedPreferences(AppSettings.PREFS_NAME, MODE_PRIVATE);
		editor = preferences.edit();
		AppSettings.loadSettings(this);

		viewPager = (ViewPager) findViewById(R.id.settingPager);
		viewPager.setAdapter(new SettingsPagerAdapter(this, getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new SettingsPageChangeListener(this));

		// Tab order matches the adapter's page positions.
		actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		SettingsTabListener tabListener = new SettingsTabListener(this);
		for (String name : getResources().getStringArray(R.array.settings_tabs)) {
			actionBar.addTab(actionBar.newTab().setText(name).setTabListener(tabListener));
		}

		menuButton = (ImageButton) findViewById(R.id.settingMenuButton);
		menuButton.setOnClickListener(new SettingsMenuClickListener(this));
		backButton = (ImageButton) findViewById(R.id.settingBackButton);
		backButton.setOnClickListener(new BackButtonClickListener(this));
	}

	/** Leaving hands back RESULT_OK, so that the customise screen refreshes its preview. */
	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		super.onBackPressed();
	}

	/**
	 * Shows the menu below the anchor: Clear, Reset and Privacy.
	 */
	public void showMenu(Context mContext, View anchor) {
		View menuView = LayoutInflater.from(mContext).inflate(R.layout.setting_menu_dialog, null);
		dialog = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A non-null background together with focusable = true lets a touch outside the popup
		// dismiss it.
		dialog.setBackgroundDrawable(new BitmapDrawable());
		dialog.setAnimationStyle(R.style.PauseDialogAnimation);
		menuView.findViewById(R.id.settingMenuClear).setOnClickListener(new ClearSettingsClickListener(this));
		menuView.findViewById(R.id.settingMenuReset).setOnClickListener(new ResetSettingsClickListener(this));
		menuView.findViewById(R.id.settingMenuPrivacy).setOnClickListener(new PrivacyPolicyClickListener(this));
		int x = (int) getResources().getDimension(R.dimen.popup_x);
		int y = (int) getResources().getDimension(R.dimen.popup_y);
		dialog.showAsDropDown(anchor, x, y);
	}
}
