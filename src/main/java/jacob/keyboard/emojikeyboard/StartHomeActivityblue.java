package jacob.keyboard.emojikeyboard;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

/**
 * The launcher: lists the built-in and downloaded themes and opens the other screens.
 */
public class StartHomeActivityblue extends Activity {
	File themeFile;
	SharedPreferences prefs;
	GridView themeGrid;
	SimpleAdapter themeAdapter;
	// Numbers N of the folders appDataPath/theme<N>, listed after the built-in themes.
	ArrayList<Integer> downloadedThemes;
	Dialog menuDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_home_activity);
		AppSettings.loadSettings(getApplicationContext());
		prefs = getSharedPreferences(AppSettings.PREFS_NAME, MODE_PRIVATE);
		themeFile = new File(getFilesDir(), "keyboard_image.png");

		themeGrid = (GridView) findViewById(R.id.themeGrid);
		themeGrid.setOnItemClickListener(new StartHomeThemeClickListener(this));
		findViewById(R.id.btnHomeCustomise).setOnClickListener(
				new StartHomeOpenListener(this, ChooseKeypadImageActivityblue.class));
		findViewById(R.id.btnHomeSettings).setOnClickListener(
				new StartHomeOpenListener(this, KeyboardSettingActivityblue.class));
		findViewById(R.id.btnHomeDictionary).setOnClickListener(
				new StartHomeOpenListener(this, DictionaryLoadActivityblue.class));
		findViewById(R.id.btnHomeLanguage).setOnClickListener(
				new StartHomeOpenListener(this, LangLoadActivityblue.class));
		findViewById(R.id.btnHomeFonts).setOnClickListener(
				new StartHomeOpenListener(this, FontLoadActivityblue.class));
		findViewById(R.id.btnHomeMenu).setOnClickListener(new StartHomeMenuListener(this));

		if (prefs.getBoolean("fiveMinNoti", true)) {
			// The first photo reminder, set as the customise screen re-arms it: cancelled first
			// so only one schedule remains, then daily at C:D:E from now plus B.
			Intent intent = new Intent(getApplicationContext(), ShowPhotoNotification.class);
			PendingIntent sender = PendingIntent.getService(getApplicationContext(), 0, intent,
					PendingIntent.FLAG_CANCEL_CURRENT);
			AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
			am.cancel(sender);
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis() + AppSettings.notificationDelayMillis);
			cal.set(Calendar.HOUR_OF_DAY, AppSettings.notificationHour);
			cal.set(Calendar.MINUTE, AppSettings.notificationMinute);
			cal.set(Calendar.SECOND, AppSettings.notificationSecond);
			am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
					AlarmManager.INTERVAL_DAY, sender);
		}

		// A String[] as the whole parameter array: doInBackground casts its arguments to String[].
		new ThemeLoadTask(this).execute(new String[0]);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A tap on a downloaded theme sets AppSettings.downloadedThemeNo before its screen opens;
		// back here, the number of the theme in use is the saved one again.
		AppSettings.downloadedThemeNo = prefs.getInt("downloadedThemeNo", 0);
	}

	/** Runs in ThemeLoadTask's background thread; the grid gets the list on the UI thread. */
	void loadThemes() {
		ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < ThemeNames.themeNames.length; i++) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("image", getResources().getIdentifier(ThemeNames.themeNames[i], "drawable",
					getPackageName()));
			item.put("name", ThemeNames.themeNames[i]);
			items.add(item);
		}
		ArrayList<Integer> numbers = new ArrayList<Integer>();
		for (String name : new File(AppSettings.appDataPath).list()) {
			if (name.matches("theme\\d+")) {
				numbers.add(Integer.parseInt(name.substring(5)));
			}
		}
		Collections.sort(numbers);
		for (int n : numbers) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			// A path string: SimpleAdapter shows it through ImageView.setImageURI.
			item.put("image", AppSettings.appDataPath + "/theme" + n + "/keyboard_image.png");
			item.put("name", getString(R.string.theme_downloaded, n));
			items.add(item);
		}
		downloadedThemes = numbers;
		themeAdapter = new SimpleAdapter(this, items, R.layout.theme_grid_item,
				new String[] { "image", "name" }, new int[] { R.id.themeImage, R.id.themeName });
		runOnUiThread(new StartHomeShowThemesRunnable(this));
	}

	void showMenu() {
		menuDialog = new Dialog(this);
		menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		menuDialog.setContentView(R.layout.home_menu_dialog);
		menuDialog.findViewById(R.id.menuHomeRate).setOnClickListener(
				new StartHomeRateListener(this));
		menuDialog.show();
	}
}
