package jacob.keyboard.emojikeyboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import jacob.adapter.ColorListAdapter;
import jacob.adapter.FontStyleAdapter;
import jacob.util.NinePatchLoader;

/**
 * The listener, runnable and task classes built with this activity are used without imports, so
 * they live in this package and can reach the package-private fields and methods here; making
 * those private would cut them off.
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class ChooseKeypadImageActivityblue extends Activity {
	/**
	 * Bound in bindKeyboardViews. The key buttons, but not menu, close, emoji or search, are
	 * listed one by one in both branches of applyKeyBackgrounds and clearKeyBackgrounds, so adding
	 * a key means adding it there in all four places as well as binding it.
	 */
	ImageButton keyQButton, keyWButton, keyEButton, keyRButton, keyTButton,
			keyYButton, keyUButton, keyIButton, keyOButton, keyPButton,
			keyAButton, keySButton, keyDButton, keyFButton, keyGButton,
			keyHButton, keyJButton, keyKButton, keyLButton, keyZButton,
			keyXButton, keyCButton, keyVButton, keyBButton, keyNButton,
			keyMButton, keyDotButton, keyCommaButton, keyShiftButton,
			keyDelButton, keySpaceButton, keyEnterButton, keyNumButton,

			menuButton, closeButton, emojiButton, searchButton;
	/**
	 * applyTheme gives each label keyTypeface and AppSettings.textColor, one line per label for
	 * each property, so a new label needs both lines there.
	 */
	TextView labelQ, labelW, labelE, labelR, labelT, labelY, labelU, labelI,
			labelO, labelP, labelA, labelS, labelD, labelF, labelG, labelH,
			labelJ, labelK, labelL, labelZ, labelX, labelC, labelV, labelB,
			labelN, labelM, labelDot, labelComma, labelNum;

	/**
	 * Icon views whose backgrounds applyTheme replaces with the tinted drawables below.
	 */
	ImageView delIconView, shiftIconView, spaceIconView, enterIconView;
	/**
	 * All but topBgDrawable are reloaded from resources on every applyTheme call and tinted with
	 * the text colour; topBgDrawable is set in onCreate from bundled resources or the downloaded
	 * theme, and applyTheme only gives it an alpha.
	 */
	Drawable closeDrawable, menuDrawable, shiftDrawable, backDrawable,
			enterDrawable, spaceDrawable, emojiDrawable, searchDrawable, topBgDrawable;

	/**
	 * Chosen in applyTheme from AppSettings.currentFontStyle and applied to every key label.
	 */
	Typeface keyTypeface;

	// Temporary file the camera writes the taken photo to
	public static File tempPhotoFile;
	/**
	 * imageLayout and the two font layouts are bound in initFontLists; imageBgLayout and
	 * opacityLayout are bound in initBgViews.
	 */
	RelativeLayout imageLayout, fontColorLayout, fontSelectLayout,
			imageBgLayout, opacityLayout;
	/**
	 * fontColorList and bgColorList both show colorPalette; fontList shows fontNames.
	 */
	HorizontalListView fontColorList, fontList, bgColorList;
	/**
	 * Built by populateFontNames and handed to FontStyleAdapter; null until initFontLists runs.
	 */
	ArrayList fontNames;
	ArrayList items = new ArrayList();
	/**
	 * The orientation on show. setLandscapeLayout sets it, and updateBackgroundPreview,
	 * updatePhotoButtons, updateButtonVisibility and onActivityResult read it to choose between
	 * the portrait and landscape flags and image files.
	 */
	boolean landscape = false;
	/**
	 * Opened in onCreate on AppSettings.PREFS_NAME. The single editor collects the writes made in
	 * onBackPressed, onDestroy and saveColorAndRefresh, and each of those commits or applies its
	 * writes in the same call.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	/**
	 * Scratch holder reused by setLandscapeLayout; each view gets a new params object, so the two
	 * views never share one.
	 */
	LinearLayout.LayoutParams layoutParams;

	/**
	 * Takes AppSettings.keyOpacity as raw progress, while percentageText shows the same value
	 * scaled to 0 to 100.
	 */
	SeekBar transparencySeekBar;
	TextView percentageText;
	RelativeLayout keyboardPreviewLayout, buttonLayout;
	LinearLayout weightLayout;
	ImageView previewImageView;
	/**
	 * The same instance is set as the background of every key, so its alpha and state are shared:
	 * the setAlpha call in applyTheme changes all keys at once.
	 */
	NinePatchDrawable keyBgDrawable;
	/**
	 * Six of these are switched off and on together by disableButtons and enableButtons around the
	 * progress dialog and the photo chooser.
	 */
	ImageButton fontButton, colorButton, bgButton, opacityButton,
			chooseBgButton, clearBgButton, portraitButton, landscapeButton,
			bgColorButton, keyboardSettingButton;

	/**
	 * Holds the dialog from the latest showProgress call; hideProgress only ever dismisses this
	 * one.
	 */
	ProgressDialog progressDialog;
	/**
	 * Read from the "NotificationFlg" extra. When true, onCreate reloads AppSettings, and
	 * onBackPressed and onDestroy re-arm the daily reminder alarm.
	 */
	boolean fromNotification;

	/**
	 * Back always ends with RESULT_OK and finish. When the screen came from the notification, it
	 * first re-arms the reminder and starts StartHomeActivityblue, so that activity comes up as
	 * this one closes.
	 */
	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);

		if (fromNotification) {

			// Queued in the editor and written by the commit a few steps down, together with the
			// timestamp.
			prefsEditor.putBoolean("fiveMinNoti", false);

			Intent intent = new Intent(getApplicationContext(),
					ShowPhotoNotification.class);
			// FLAG_CANCEL_CURRENT drops any existing PendingIntent for this service intent and
			// request code 0 and builds a fresh one. cancel then removes any alarm set with an
			// equal intent, so the setRepeating below replaces the old schedule instead of adding
			// a second one.
			PendingIntent sender = PendingIntent.getService(
					getApplicationContext(), 0, intent,
					PendingIntent.FLAG_CANCEL_CURRENT);
			AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);

			am.cancel(sender);

			// Starting from now plus AppSettings.notificationDelayMillis fixes the day. The hour,
			// minute and second set below replace the time of day, while milliseconds keep the
			// current clock's value.
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis()
					+ AppSettings.notificationDelayMillis);

			// Records when the reminder was re-armed, using the current clock rather than the
			// adjusted calendar.
			prefsEditor.putLong("CurrentMiliSeconds",
					System.currentTimeMillis());
			prefsEditor.commit();

			// Example: if the delay were one day and the settings 9:00:00, pressing back at 22:15
			// would give a first trigger at 9:00 the next morning and then one every 24 hours.
			cal.set(Calendar.HOUR_OF_DAY, AppSettings.notificationHour);
			cal.set(Calendar.MINUTE, AppSettings.notificationMinute);
			cal.set(Calendar.SECOND, AppSettings.notificationSecond);

			// The interval is one day. With RTC_WAKEUP, a first trigger time that is already past
			// fires straight away.
			am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
					AlarmManager.INTERVAL_DAY, sender);
			// Started before finish, so the home activity opens as this one closes.
			startActivity(new Intent(getApplicationContext(),
					StartHomeActivityblue.class));
		}

		// finish is called directly after setResult, so the caller receives RESULT_OK.
		super.finish();
	}

	/**
	 * Several steps depend on earlier ones. percentageText is bound before bindKeyboardViews
	 * writes to it, the choose and clear buttons before updatePhotoButtons, previewImageView
	 * before updateBackgroundPreview, and the portrait and landscape buttons before
	 * showLoadingThenRefresh, whose showProgress disables them. Keep this order when moving lines.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The flag belongs to this window, so the screen stays on only while this activity is
		// showing.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.image_choose_keypad_activity_green);
		// Ad setup is wrapped so that any failure there does not stop the screen from loading; the
		// exception is dropped.
		try {
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			AdView mAdView = (AdView) findViewById(R.id.adView);
			mAdView.loadAd(adRequest);
		} catch (Exception e) {
		}
		// getExtras returns null when the starting intent carries no extras, so every caller must
		// put at least one extra. A missing NotificationFlg key reads as false.
		fromNotification = this.getIntent().getExtras()
				.getBoolean("NotificationFlg");
		// The reminder may start a fresh process, which nothing else has loaded the settings in.
		if (fromNotification) {
			AppSettings.loadSettings(this);
		}
		final String state;

		// Read once; it decides below whether the camera output file goes on shared external
		// storage or in the app's private files directory.
		state = Environment.getExternalStorageState();

		prefs = this.getSharedPreferences(AppSettings.PREFS_NAME,
				ChooseKeypadImageActivityblue.MODE_PRIVATE);
		prefsEditor = prefs.edit();

		// Asset font used for the header only; createFromAsset throws if the asset is absent.
		Typeface mainFontType = Typeface.createFromAsset(getAssets(),
				"book.otf");

		TextView tvHead = (TextView) findViewById(R.id.textHeader);
		tvHead.setTypeface(mainFontType);

		// tempPhotoFile is static, so each onCreate replaces it. The camera intent built in
		// onRequestPermissionsResult writes its photo to this file.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			tempPhotoFile = new File(
					Environment.getExternalStorageDirectory(),
					"temp_photo.jpeg");
		} else {
			tempPhotoFile = new File(getFilesDir(), "temp_photo.jpeg");
		}

		chooseBgButton = ((ImageButton) findViewById(R.id.btnChooseBg));
		clearBgButton = ((ImageButton) findViewById(R.id.btnClearBg));
		keyboardPreviewLayout = ((RelativeLayout) findViewById(R.id.keyboardPreview));
		buttonLayout = ((RelativeLayout) findViewById(R.id.buttonLayout));
		// Must be bound before bindKeyboardViews, which writes the opacity percentage into it.
		percentageText = (TextView) findViewById(R.id.percentage);
		weightLayout = (LinearLayout) findViewById(R.id.relativeChangeWight);
		fontButton = ((ImageButton) findViewById(R.id.buttonFont));
		colorButton = ((ImageButton) findViewById(R.id.buttonColor));
		bgColorButton = ((ImageButton) findViewById(R.id.buttonchangeBgColor));
		// Each listener receives this activity and calls back into it; all of them are built once,
		// here.
		bgColorButton
				.setOnClickListener(new ChooseKeypadBgColorListener(this));

		fontButton.setOnClickListener(new ChooseKeypadFontListener(this));
		colorButton.setOnClickListener(new ChooseKeypadColorListener(this));

		keyboardSettingButton = (ImageButton) findViewById(R.id.btnkeyboardSetting);

		keyboardSettingButton
				.setOnClickListener(new ChooseKeypadSettingListener(this));
		// Also copies AppSettings.textColor into the textColor field and sets up the opacity seek
		// bar.
		bindKeyboardViews();

		chooseBgButton.setOnClickListener(chooseBgListener);

		clearBgButton.setOnClickListener(clearBgListener);

		// The screen opens in portrait.
		updatePhotoButtons();
		// Needed by updateBackgroundPreview just below.
		previewImageView = (ImageView) findViewById(R.id.iv_image);

		try {
			int fontNumber = prefs.getInt("theme_no", 0);
			int tmpPos = prefs.getInt("folderPosition", 0) + 1;
			String tmpString = tmpPos + "" + fontNumber;
			int total = Integer.parseInt(tmpString);

			if (total >= 17 && total < 30) {
				themeIndex = total - 13;
			} else if (total >= 30 && total < 40) {
				themeIndex = total - 16;
			} else if (total < 17) {
				themeIndex = total - 10;
			}
		} catch (Exception e) {
			themeIndex = 0;
		}

		themeIndex = prefs.getInt("tmpPos", 0);

		// "tmpPos" indexes both keyBgResIds and topBgResIds, which hold eight entries each, so
		// only stored values from 0 to 7 work here. The value is read again for each array.
		if (!AppSettings.isDownloadedTheme) {
			// The cast requires every entry in keyBgResIds to be a nine-patch resource.
			keyBgDrawable = (NinePatchDrawable) getResources().getDrawable(
					keyBgResIds[prefs.getInt("tmpPos", 0)]);
			topBgDrawable = getResources().getDrawable(
					topBgResIds[prefs.getInt("tmpPos", 0)]);
		} else {
			try {
				// Downloaded themes are read from appDataPath/theme<downloadedThemeNo>/, with the
				// key image taken from the density folder that matches the screen. ARGB_8888 keeps
				// the image's alpha channel.
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;

				String fileName = AppSettings.appDataPath
						+ "/theme" + AppSettings.downloadedThemeNo + "/";

				String resp = "drawable-hdpi/key_unpresed.9.png";
				DisplayMetrics dm = getResources().getDisplayMetrics();
				int scaleDpi = dm.densityDpi;
				// Because the switch has a default branch, the starting value of resp is always
				// replaced. Low and medium density both use the mdpi folder, and any density not
				// listed falls back to xhdpi. Example: downloadedThemeNo 3 on a 320 dpi screen
				// gives appDataPath + "/theme3/drawable-xhdpi/key_unpresed.9.png".
				switch (scaleDpi) {
				case DisplayMetrics.DENSITY_LOW: {
					resp = fileName + "drawable-mdpi/key_unpresed.9.png";
					break;
				}
				case DisplayMetrics.DENSITY_HIGH: {
					resp = fileName + "drawable-hdpi/key_unpresed.9.png";
					break;
				}
				case DisplayMetrics.DENSITY_XHIGH: {
					resp = fileName + "drawable-xhdpi/key_unpresed.9.png";
					break;
				}
				case DisplayMetrics.DENSITY_MEDIUM: {
					resp = fileName + "drawable-mdpi/key_unpresed.9.png";
					break;
				}
				case DisplayMetrics.DENSITY_XXHIGH: {
					resp = fileName + "drawable-xxhdpi/key_unpresed.9.png";
					break;
				}
				case DisplayMetrics.DENSITY_XXXHIGH: {
					resp = fileName + "drawable-xxxhdpi/key_unpresed.9.png";
					break;
				}
				default: {
					resp = fileName + "drawable-xhdpi/key_unpresed.9.png";
					break;
				}
				}

				// decodeFile returns null rather than throwing when the file is missing or cannot
				// be decoded.
				Bitmap bitmap = BitmapFactory.decodeFile(resp, options);

				resp = AppSettings.appDataPath
						+ "/theme" + AppSettings.downloadedThemeNo + "/top_bg.png";
				// createFromPath likewise returns null for a file it cannot read. The top-bar
				// image sits in the theme folder itself, not in a density folder.
				topBgDrawable = Drawable.createFromPath(resp);

				/* load the 9-patch image into a NinePatchDrawable */
				ninePatchBg = NinePatchLoader.createNinePatchDrawable(getResources(), bitmap, null);
				/* use the 9-patch image as the key background */
				keyBgDrawable = ninePatchBg;

			} catch (Exception e) {
			}
		}

		// landscape is still false here, so both calls work on the portrait state.
		updateButtonVisibility();
		updateBackgroundPreview();

		portraitButton = (ImageButton) findViewById(R.id.potraitButton);
		landscapeButton = (ImageButton) findViewById(R.id.landscapeButton);

		portraitButton.setOnClickListener(new ChooseKeypadPortraitListener(this));
		landscapeButton.setOnClickListener(new ChooseKeypadLandscapeListener(this));

		findViewById(R.id.btnBack).setOnClickListener(
				new ChooseKeypadBackListener(this));

		// Runs last because showProgress disables buttons bound above, and the delayed refresh
		// needs every view and drawable in place.
		initBgViews();
		initFontLists();
		showLoadingThenRefresh();

	}

	@Override
	protected void onDestroy() {
		// Same re-arming as onBackPressed, without starting the home activity. Leaving by back
		// runs both, and since each cancels before setting, the second run replaces the first.
		if (fromNotification) {

			prefsEditor.putBoolean("fiveMinNoti", false);

			Intent intent = new Intent(getApplicationContext(),
					ShowPhotoNotification.class);
			PendingIntent sender = PendingIntent.getService(
					getApplicationContext(), 0, intent,
					PendingIntent.FLAG_CANCEL_CURRENT);
			AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);

			am.cancel(sender);

			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis()
					+ AppSettings.notificationDelayMillis);

			prefsEditor.putLong("CurrentMiliSeconds",
					System.currentTimeMillis());
			prefsEditor.commit();

			cal.set(Calendar.HOUR_OF_DAY, AppSettings.notificationHour);
			cal.set(Calendar.MINUTE, AppSettings.notificationMinute);
			cal.set(Calendar.SECOND, AppSettings.notificationSecond);

			am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
					AlarmManager.INTERVAL_DAY, sender);
		}
		// Only a request; the runtime may ignore it.
		System.gc();
		super.onDestroy();
	}

	/**
	 * Answer to requestCameraPermission. On a grant it opens the camera with tempPhotoFile as the
	 * output, and the photo comes back through onActivityResult as PICK_FROM_CAMERA. An empty
	 * grantResults, as when the request is interrupted, counts as a refusal and shows the toast.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == PERMISSION_REQUEST_CODE) {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Intent tempIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				tempIntent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(tempPhotoFile));
				startActivityForResult(tempIntent, PICK_FROM_CAMERA);
			} else {
				Toast.makeText(getApplicationContext(), "Please allow to Camera!",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Holds the nine-patch built from a downloaded theme; the same object is also stored in
	 * keyBgDrawable.
	 */
	NinePatchDrawable ninePatchBg;

	/**
	 * Resizes the keyboard preview for portrait or landscape mode
	 * 
	 * @param landscapeMode
	 *            true = landscape, false = portrait
	 */
	final void setLandscapeLayout(boolean landscapeMode) {
		// A height of 0 with a weight gives each view its share of the space the weights divide.
		// In portrait the preview gets 4.5 parts to the buttons' 5, about 47 percent of their
		// total, and in landscape 4 to 5, about 44 percent. landscape is set before
		// updateBackgroundPreview because that method reads it to pick the image.
		if (!landscapeMode) {
			layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 0);
			layoutParams.weight = 4.5f;
			keyboardPreviewLayout.setLayoutParams(layoutParams);
			layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 0);
			layoutParams.weight = 5;
			buttonLayout.setLayoutParams(layoutParams);

			landscape = false;

			updateBackgroundPreview();
		} else {
			layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 0);
			layoutParams.weight = 4;
			keyboardPreviewLayout.setLayoutParams(layoutParams);
			layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 0);
			layoutParams.weight = 5;
			buttonLayout.setLayoutParams(layoutParams);

			landscape = true;
			updateBackgroundPreview();
		}
	}

	/**
	 * The font colour list and the font list each get an adapter and a click listener.
	 * populateFontNames must run before FontStyleAdapter is built, because fontNames is null until
	 * then.
	 */
	private void initFontLists() {

		imageLayout = (RelativeLayout) findViewById(R.id.ImageLayout);
		fontColorLayout = (RelativeLayout) findViewById(R.id.FontColorLayout);
		fontSelectLayout = (RelativeLayout) findViewById(R.id.FontSelectLayout);

		fontColorList = (HorizontalListView) findViewById(R.id.FontColorList);
		fontList = (HorizontalListView) findViewById(R.id.FontList);

		ColorListAdapter colorAdapter = new ColorListAdapter(
				getApplicationContext(), colorPalette);
		fontColorList.setAdapter(colorAdapter);

		fontColorList.setOnItemClickListener(new FontColorItemClickListener(this));

		populateFontNames();

		final FontStyleAdapter fontAdapter = new FontStyleAdapter(
				getApplicationContext(), fontNames);
		fontList.setAdapter(fontAdapter);

		// The listener receives the same adapter instance the list shows.
		fontList.setOnItemClickListener(new FontStyleItemClickListener(this, fontAdapter));

	}

	/**
	 * Replaces fontNames with a fresh list of 33 display names, with "Default" at position 0.
	 * applyTheme likewise treats currentFontStyle 0 on its own, using the rob.ttf asset.
	 */
	private void populateFontNames() {
		fontNames = new ArrayList();
		fontNames.add("Default");
		fontNames.add("Serif-Regular");
		fontNames.add("Serif-Bold");
		fontNames.add("Serif-Italic");
		fontNames.add("Serif-Bolditalic");
		fontNames.add("Closeup Font");
		fontNames.add("Panefresco Font");
		fontNames.add("Aardvark Cafe Font");
		fontNames.add("Ultra Font");
		fontNames.add("Typewritter Font");
		fontNames.add("AYearWithoutRain Font");
		fontNames.add("AA TypeWritter Font");
		fontNames.add("Abricos Font");
		fontNames.add("Texgy Recursor Font");
		fontNames.add("King Richard Font");
		fontNames.add("Alienoid Flux Font");
		fontNames.add("Leander Font");
		fontNames.add("Maiden Orange Font");
		fontNames.add("Marketing Script Font");
		fontNames.add("Becker Font");
		fontNames.add("Podkova Font");
		fontNames.add("Renault Font");
		fontNames.add("X-Files Font");
		fontNames.add("Monitorica-Rg Font");
		fontNames.add("Johanna Italic Font");
		fontNames.add("London Font");
		fontNames.add("Sofia Font");
		fontNames.add("Slot Font");
		fontNames.add("ShortStack Font");
		fontNames.add("Rousseau Font");
		fontNames.add("Twilight Font");
		fontNames.add("Kenny Font");
		fontNames.add("Redressed Font");
	}

	/**
	 * Sets up the background and opacity controls
	 */
	private void initBgViews() {
		// Asset font for the two section headings in the background panel.
		Typeface fontType2 = Typeface.createFromAsset(getAssets(), "heavy.otf");

		((TextView) findViewById(R.id.textView1)).setTypeface(fontType2);
		((TextView) findViewById(R.id.textView2)).setTypeface(fontType2);

		bgButton = (ImageButton) findViewById(R.id.BgButton);
		opacityButton = (ImageButton) findViewById(R.id.opacityButton);
		imageBgLayout = (RelativeLayout) findViewById(R.id.ImageBgLayout);
		opacityLayout = (RelativeLayout) findViewById(R.id.OpacityLayout);

		bgColorList = (HorizontalListView) findViewById(R.id.BgColorList);

		// A second adapter over the same colorPalette, so both colour lists offer the same colours
		// in the same order.
		ColorListAdapter colorAdapter = new ColorListAdapter(
				getApplicationContext(), colorPalette);
		bgColorList.setAdapter(colorAdapter);

		bgButton.setOnClickListener(new ChooseKeypadBackgroundListener(this));
		opacityButton.setOnClickListener(new OpacityButtonListener(this));

		bgColorList.setOnItemClickListener(new BgColorItemClickListener(this));
	}

	/**
	 * The dialog is not cancellable, so back cannot close it and only hideProgress does. The
	 * option buttons are disabled at the same time.
	 */
	final void showProgress() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please Wait...");
		progressDialog.setCancelable(false);
		progressDialog.setTitle(getResources().getString(R.string.app_name));
		progressDialog.show();
		disableButtons();
	}

	/**
	 * The buttons are re-enabled only while the dialog is still showing; any exception from
	 * dismissing it is ignored.
	 */
	final void hideProgress() {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				enableButtons();
				progressDialog.dismiss();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Shows the choose and clear background buttons depending on the current
	 * background settings.
	 */
	final void updateButtonVisibility() {

		// The branches check both orientations' colour flags first, then only the flag for the
		// orientation on show. Each branch that matches shows both buttons, and when none matches,
		// visibility stays as updatePhotoButtons left it.
		if (AppSettings.isPortraitBgColorChanged && AppSettings.isLandscapeBgColorChanged) {
			clearBgButton.setVisibility(View.VISIBLE);
			chooseBgButton.setVisibility(View.VISIBLE);

		} else if (AppSettings.isPortraitBgColorChanged && !landscape) {
			if (AppSettings.isPortraitPhotoSet) {
				clearBgButton.setVisibility(View.VISIBLE);
				chooseBgButton.setVisibility(View.VISIBLE);
			} else {
				clearBgButton.setVisibility(View.VISIBLE);
				chooseBgButton.setVisibility(View.VISIBLE);
			}
		} else if (AppSettings.isLandscapeBgColorChanged && landscape) {
			if (AppSettings.isLandscapePhotoSet) {
				clearBgButton.setVisibility(View.VISIBLE);
				chooseBgButton.setVisibility(View.VISIBLE);
			} else {
				clearBgButton.setVisibility(View.VISIBLE);
				chooseBgButton.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * Shows Clear when the orientation on show has a photo; Choose is always shown.
	 */
	final void updatePhotoButtons() {
		// Reads landscape, so call it after the orientation changes.
		if (!landscape) {
			if (!AppSettings.isPortraitPhotoSet) {
				clearBgButton.setVisibility(View.GONE);
				chooseBgButton.setVisibility(View.VISIBLE);
			} else {
				clearBgButton.setVisibility(View.VISIBLE);
				chooseBgButton.setVisibility(View.VISIBLE);
			}
		} else {
			if (!AppSettings.isLandscapePhotoSet) {
				clearBgButton.setVisibility(View.GONE);
				chooseBgButton.setVisibility(View.VISIBLE);
			} else {
				clearBgButton.setVisibility(View.VISIBLE);
				chooseBgButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Starting colour passed to both colour dialogs.
	 */
	private int whiteColor = Color.WHITE;

	/**
	 * Shows the color picker dialog
	 */
	final void showFontColorDialog() {
		// The builder chain receives this activity, the text "Choose color", whiteColor,
		// ColorChangeListener, and the "ok" and "cancel" labels with their listeners, each built
		// with this activity; the final call shows the result.
		com.a.a.a.b.a(this)
				.a("Choose color")
				.a(whiteColor).a(com.a.a.f.FLOWER)

				.b(12).a(new ColorChangeListener(this))
				.a("ok", new ColorOkClickListener(this))
				.a("cancel", new ColorCancelClickListener(this)).a(true)
				.c(getResources().getColor(android.R.color.holo_blue_bright))
				.a().show();
	}

	void showBgColorDialog(boolean background, boolean isKeyTextcolor) {
		// The same chain as showFontColorDialog, with the Bg listener classes in place of the font
		// ones.
		com.a.a.a.b.a(this)
				.a("Choose color")
				.a(whiteColor).a(com.a.a.f.FLOWER)

				.b(12).a(new BgColorChangeListener(this))
				.a("ok", new BgColorOkClickListener(this))
				.a("cancel", new BgColorCancelClickListener(this)).a(true)
				.c(getResources().getColor(android.R.color.holo_blue_bright))
				.a().show();
	}

	/**
	 * setBackground exists from API 16, and older systems take the equivalent
	 * setBackgroundDrawable. Every key gets the same keyBgDrawable, and the top row layout gets
	 * topBgDrawable.
	 */
	final void applyKeyBackgrounds() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			keyQButton.setBackground(keyBgDrawable);
			keyWButton.setBackground(keyBgDrawable);
			keyEButton.setBackground(keyBgDrawable);
			keyRButton.setBackground(keyBgDrawable);
			keyTButton.setBackground(keyBgDrawable);
			keyYButton.setBackground(keyBgDrawable);
			keyUButton.setBackground(keyBgDrawable);
			keyIButton.setBackground(keyBgDrawable);
			keyOButton.setBackground(keyBgDrawable);
			keyPButton.setBackground(keyBgDrawable);
			keyAButton.setBackground(keyBgDrawable);
			keySButton.setBackground(keyBgDrawable);
			keyDButton.setBackground(keyBgDrawable);
			keyFButton.setBackground(keyBgDrawable);
			keyGButton.setBackground(keyBgDrawable);
			keyHButton.setBackground(keyBgDrawable);
			keyJButton.setBackground(keyBgDrawable);
			keyKButton.setBackground(keyBgDrawable);
			keyLButton.setBackground(keyBgDrawable);
			keyZButton.setBackground(keyBgDrawable);
			keyXButton.setBackground(keyBgDrawable);
			keyCButton.setBackground(keyBgDrawable);
			keyVButton.setBackground(keyBgDrawable);
			keyBButton.setBackground(keyBgDrawable);
			keyNButton.setBackground(keyBgDrawable);
			keyMButton.setBackground(keyBgDrawable);
			keyDotButton.setBackground(keyBgDrawable);
			keyCommaButton.setBackground(keyBgDrawable);
			keyShiftButton.setBackground(keyBgDrawable);
			keyDelButton.setBackground(keyBgDrawable);
			keySpaceButton.setBackground(keyBgDrawable);
			keyEnterButton.setBackground(keyBgDrawable);
			keyNumButton.setBackground(keyBgDrawable);

			// The top bar uses the same drawable whose alpha applyTheme sets.
			weightLayout.setBackground(topBgDrawable);
		} else {
			keyQButton.setBackgroundDrawable(keyBgDrawable);
			keyWButton.setBackgroundDrawable(keyBgDrawable);
			keyEButton.setBackgroundDrawable(keyBgDrawable);
			keyRButton.setBackgroundDrawable(keyBgDrawable);
			keyTButton.setBackgroundDrawable(keyBgDrawable);
			keyYButton.setBackgroundDrawable(keyBgDrawable);
			keyUButton.setBackgroundDrawable(keyBgDrawable);
			keyIButton.setBackgroundDrawable(keyBgDrawable);
			keyOButton.setBackgroundDrawable(keyBgDrawable);
			keyPButton.setBackgroundDrawable(keyBgDrawable);
			keyAButton.setBackgroundDrawable(keyBgDrawable);
			keySButton.setBackgroundDrawable(keyBgDrawable);
			keyDButton.setBackgroundDrawable(keyBgDrawable);
			keyFButton.setBackgroundDrawable(keyBgDrawable);
			keyGButton.setBackgroundDrawable(keyBgDrawable);
			keyHButton.setBackgroundDrawable(keyBgDrawable);
			keyJButton.setBackgroundDrawable(keyBgDrawable);
			keyKButton.setBackgroundDrawable(keyBgDrawable);
			keyLButton.setBackgroundDrawable(keyBgDrawable);
			keyZButton.setBackgroundDrawable(keyBgDrawable);
			keyXButton.setBackgroundDrawable(keyBgDrawable);
			keyCButton.setBackgroundDrawable(keyBgDrawable);
			keyVButton.setBackgroundDrawable(keyBgDrawable);
			keyBButton.setBackgroundDrawable(keyBgDrawable);
			keyNButton.setBackgroundDrawable(keyBgDrawable);
			keyMButton.setBackgroundDrawable(keyBgDrawable);
			keyDotButton.setBackgroundDrawable(keyBgDrawable);
			keyCommaButton.setBackgroundDrawable(keyBgDrawable);
			keyShiftButton.setBackgroundDrawable(keyBgDrawable);
			keyDelButton.setBackgroundDrawable(keyBgDrawable);
			keySpaceButton.setBackgroundDrawable(keyBgDrawable);
			keyEnterButton.setBackgroundDrawable(keyBgDrawable);
			keyNumButton.setBackgroundDrawable(keyBgDrawable);

			weightLayout.setBackgroundDrawable(topBgDrawable);
		}

	}

	/**
	 * Removes only the key backgrounds; the top bar background in weightLayout stays.
	 */
	final void clearKeyBackgrounds() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			keyQButton.setBackground(null);
			keyWButton.setBackground(null);
			keyEButton.setBackground(null);
			keyRButton.setBackground(null);
			keyTButton.setBackground(null);
			keyYButton.setBackground(null);
			keyUButton.setBackground(null);
			keyIButton.setBackground(null);
			keyOButton.setBackground(null);
			keyPButton.setBackground(null);
			keyAButton.setBackground(null);
			keySButton.setBackground(null);
			keyDButton.setBackground(null);
			keyFButton.setBackground(null);
			keyGButton.setBackground(null);
			keyHButton.setBackground(null);
			keyJButton.setBackground(null);
			keyKButton.setBackground(null);
			keyLButton.setBackground(null);
			keyZButton.setBackground(null);
			keyXButton.setBackground(null);
			keyCButton.setBackground(null);
			keyVButton.setBackground(null);
			keyBButton.setBackground(null);
			keyNButton.setBackground(null);
			keyMButton.setBackground(null);
			keyDotButton.setBackground(null);
			keyCommaButton.setBackground(null);
			keyShiftButton.setBackground(null);
			keyDelButton.setBackground(null);
			keySpaceButton.setBackground(null);
			keyEnterButton.setBackground(null);
			keyNumButton.setBackground(null);
		} else {
			keyQButton.setBackgroundDrawable(null);
			keyWButton.setBackgroundDrawable(null);
			keyEButton.setBackgroundDrawable(null);
			keyRButton.setBackgroundDrawable(null);
			keyTButton.setBackgroundDrawable(null);
			keyYButton.setBackgroundDrawable(null);
			keyUButton.setBackgroundDrawable(null);
			keyIButton.setBackgroundDrawable(null);
			keyOButton.setBackgroundDrawable(null);
			keyPButton.setBackgroundDrawable(null);
			keyAButton.setBackgroundDrawable(null);
			keySButton.setBackgroundDrawable(null);
			keyDButton.setBackgroundDrawable(null);
			keyFButton.setBackgroundDrawable(null);
			keyGButton.setBackgroundDrawable(null);
			keyHButton.setBackgroundDrawable(null);
			keyJButton.setBackgroundDrawable(null);
			keyKButton.setBackgroundDrawable(null);
			keyLButton.setBackgroundDrawable(null);
			keyZButton.setBackgroundDrawable(null);
			keyXButton.setBackgroundDrawable(null);
			keyCButton.setBackgroundDrawable(null);
			keyVButton.setBackgroundDrawable(null);
			keyBButton.setBackgroundDrawable(null);
			keyNButton.setBackgroundDrawable(null);
			keyMButton.setBackgroundDrawable(null);
			keyDotButton.setBackgroundDrawable(null);
			keyCommaButton.setBackgroundDrawable(null);
			keyShiftButton.setBackgroundDrawable(null);
			keyDelButton.setBackgroundDrawable(null);
			keySpaceButton.setBackgroundDrawable(null);
			keyEnterButton.setBackgroundDrawable(null);
			keyNumButton.setBackgroundDrawable(null);
		}

	}

	/**
	 * Parallel to topBgResIds: one "tmpPos" index picks the key image here and the top bar image
	 * there, so both arrays must keep the same length and order.
	 */
	int[] keyBgResIds = { R.drawable.key_unpresed10,
			R.drawable.key_unpresed20, R.drawable.key_unpresed30,
			R.drawable.key_unpresed40, R.drawable.key_unpresed50,
			R.drawable.key_unpresed60, R.drawable.key_unpresed70,
			R.drawable.key_unpresed80, };

	int[] topBgResIds = { R.drawable.top_bg10, R.drawable.top_bg20,
			R.drawable.top_bg30, R.drawable.top_bg40, R.drawable.top_bg50,
			R.drawable.top_bg60, R.drawable.top_bg70, R.drawable.top_bg80, };

	/**
	 * Looks up every key, label and icon view in the content layout, so setContentView must
	 * already have run, and percentageText must already be bound.
	 */
	private void bindKeyboardViews() {

		// The field copy of the text colour is what saveColorAndRefresh writes back to
		// AppSettings.textColor.
		this.textColor = AppSettings.textColor;

		keyQButton = (ImageButton) findViewById(R.id.buttonq);
		keyWButton = (ImageButton) findViewById(R.id.buttonw);
		keyEButton = (ImageButton) findViewById(R.id.buttone);
		keyRButton = (ImageButton) findViewById(R.id.buttonr);
		keyTButton = (ImageButton) findViewById(R.id.buttont);
		keyYButton = (ImageButton) findViewById(R.id.buttony);
		keyUButton = (ImageButton) findViewById(R.id.buttonu);
		keyIButton = (ImageButton) findViewById(R.id.buttoni);
		keyOButton = (ImageButton) findViewById(R.id.buttono);
		keyPButton = (ImageButton) findViewById(R.id.buttonp);
		keyAButton = (ImageButton) findViewById(R.id.buttona);
		keySButton = (ImageButton) findViewById(R.id.buttons);
		keyDButton = (ImageButton) findViewById(R.id.buttond);
		keyFButton = (ImageButton) findViewById(R.id.buttonf);
		keyGButton = (ImageButton) findViewById(R.id.buttong);
		keyHButton = (ImageButton) findViewById(R.id.buttonh);
		keyJButton = (ImageButton) findViewById(R.id.buttonj);
		keyKButton = (ImageButton) findViewById(R.id.buttonk);
		keyLButton = (ImageButton) findViewById(R.id.buttonl);
		keyZButton = (ImageButton) findViewById(R.id.buttonz);
		keyXButton = (ImageButton) findViewById(R.id.buttonx);
		keyCButton = (ImageButton) findViewById(R.id.buttonc);
		keyVButton = (ImageButton) findViewById(R.id.buttonv);
		keyBButton = (ImageButton) findViewById(R.id.buttonb);
		keyNButton = (ImageButton) findViewById(R.id.buttonn);
		keyMButton = (ImageButton) findViewById(R.id.buttonm);
		keyDotButton = (ImageButton) findViewById(R.id.buttondot);
		keyCommaButton = (ImageButton) findViewById(R.id.buttoncomma);
		keyShiftButton = (ImageButton) findViewById(R.id.buttonshift);
		keyDelButton = (ImageButton) findViewById(R.id.buttonDel);
		keyEnterButton = (ImageButton) findViewById(R.id.buttonENter);
		keyNumButton = (ImageButton) findViewById(R.id.buttonnum);
		menuButton = (ImageButton) findViewById(R.id.MenuButton);
		closeButton = (ImageButton) findViewById(R.id.closeButton);
		emojiButton = (ImageButton) findViewById(R.id.emojiButton);
		searchButton = (ImageButton) findViewById(R.id.searchButton);
		keySpaceButton = (ImageButton) findViewById(R.id.buttonSpace1);
		labelQ = (TextView) findViewById(R.id.textViewq);
		labelW = (TextView) findViewById(R.id.textVieww);
		labelE = (TextView) findViewById(R.id.textViewe);
		labelR = (TextView) findViewById(R.id.textViewr);
		labelT = (TextView) findViewById(R.id.textViewt);
		labelY = (TextView) findViewById(R.id.textViewy);
		labelU = (TextView) findViewById(R.id.textViewu);
		labelI = (TextView) findViewById(R.id.textViewi);
		labelO = (TextView) findViewById(R.id.textViewo);
		labelP = (TextView) findViewById(R.id.textViewp);
		labelA = (TextView) findViewById(R.id.textViewa);
		labelS = (TextView) findViewById(R.id.textViews);
		labelD = (TextView) findViewById(R.id.textViewd);
		labelF = (TextView) findViewById(R.id.textViewf);
		labelG = (TextView) findViewById(R.id.textViewg);
		labelH = (TextView) findViewById(R.id.textViewh);
		labelJ = (TextView) findViewById(R.id.textViewj);
		labelK = (TextView) findViewById(R.id.textViewk);
		labelL = (TextView) findViewById(R.id.textViewl);
		labelZ = (TextView) findViewById(R.id.textViewz);
		labelX = (TextView) findViewById(R.id.textViewx);
		labelC = (TextView) findViewById(R.id.textViewc);
		labelV = (TextView) findViewById(R.id.textViewv);
		labelB = (TextView) findViewById(R.id.textViewb);
		labelN = (TextView) findViewById(R.id.textViewn);
		labelM = (TextView) findViewById(R.id.textViewm);
		labelDot = (TextView) findViewById(R.id.textViewdot);
		labelComma = (TextView) findViewById(R.id.textViewcomma);
		labelNum = (TextView) findViewById(R.id.textViewnum);
		delIconView = (ImageView) findViewById(R.id.delIcon);
		shiftIconView = (ImageView) findViewById(R.id.shiftIcon);
		spaceIconView = (ImageView) findViewById(R.id.spaceIcon);
		enterIconView = (ImageView) findViewById(R.id.enterIcon);

		transparencySeekBar = (SeekBar) findViewById(R.id.setTranparentKeySeekBar);
		// keyOpacity is the value applyTheme passes to setAlpha, from 0 to 255. Integer maths
		// turns it into a percentage, for example 128 * 100 / 255 = 12800 / 255 = 50.
		int value = AppSettings.keyOpacity * 100 / 255;
		percentageText.setText(value + "%");
		// The seek bar takes the raw alpha, not the percentage.
		transparencySeekBar.setProgress(AppSettings.keyOpacity);
		transparencySeekBar
				.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
	}

	/**
	 * Redoes the font, text colour, icon tints and opacities from AppSettings. It does not set the
	 * key backgrounds, which applyKeyBackgrounds does. It needs bindKeyboardViews to have run and
	 * keyBgDrawable and topBgDrawable to be set.
	 */
	final void applyTheme() {

		if (AppSettings.currentFontStyle == 0) {
			// Style 0 uses the rob.ttf asset and falls back to the bold default typeface if
			// loading it throws; other styles index AppSettings.fontFiles directly.
			try {
				keyTypeface = Typeface.createFromAsset(getAssets(), "rob.ttf");
			} catch (Exception e) {
				keyTypeface = Typeface.create(Typeface.DEFAULT,
						Typeface.BOLD);
			}
		} else {
			keyTypeface = Typeface.createFromAsset(getAssets(),
					AppSettings.fontFiles[AppSettings.currentFontStyle]);
		}

		// Fetched on each call, so the tint below starts from the resource drawables.
		closeDrawable = getResources().getDrawable(R.drawable.close_unpresed10);
		menuDrawable = getResources().getDrawable(R.drawable.menu_unpresed10);
		emojiDrawable = getResources().getDrawable(R.drawable.emoji_unpresed10);
		searchDrawable = getResources().getDrawable(R.drawable.search_unpresed10);
		shiftDrawable = getResources().getDrawable(R.drawable.btn_shift_off10);
		backDrawable = getResources().getDrawable(R.drawable.btn_back10);
		spaceDrawable = getResources().getDrawable(R.drawable.btn_space10);
		enterDrawable = getResources().getDrawable(R.drawable.btn_enter10);

		labelQ.setTypeface(keyTypeface);
		labelW.setTypeface(keyTypeface);
		labelE.setTypeface(keyTypeface);
		labelR.setTypeface(keyTypeface);
		labelT.setTypeface(keyTypeface);
		labelY.setTypeface(keyTypeface);
		labelU.setTypeface(keyTypeface);
		labelI.setTypeface(keyTypeface);
		labelO.setTypeface(keyTypeface);
		labelP.setTypeface(keyTypeface);
		labelA.setTypeface(keyTypeface);
		labelS.setTypeface(keyTypeface);
		labelD.setTypeface(keyTypeface);
		labelF.setTypeface(keyTypeface);
		labelG.setTypeface(keyTypeface);
		labelH.setTypeface(keyTypeface);
		labelJ.setTypeface(keyTypeface);
		labelK.setTypeface(keyTypeface);
		labelL.setTypeface(keyTypeface);
		labelZ.setTypeface(keyTypeface);
		labelX.setTypeface(keyTypeface);
		labelC.setTypeface(keyTypeface);
		labelV.setTypeface(keyTypeface);
		labelB.setTypeface(keyTypeface);
		labelN.setTypeface(keyTypeface);
		labelM.setTypeface(keyTypeface);
		labelDot.setTypeface(keyTypeface);
		labelComma.setTypeface(keyTypeface);
		labelNum.setTypeface(keyTypeface);

		labelQ.setTextColor(AppSettings.textColor);
		labelW.setTextColor(AppSettings.textColor);
		labelE.setTextColor(AppSettings.textColor);
		labelR.setTextColor(AppSettings.textColor);
		labelT.setTextColor(AppSettings.textColor);
		labelY.setTextColor(AppSettings.textColor);
		labelU.setTextColor(AppSettings.textColor);
		labelI.setTextColor(AppSettings.textColor);
		labelO.setTextColor(AppSettings.textColor);
		labelP.setTextColor(AppSettings.textColor);
		labelA.setTextColor(AppSettings.textColor);
		labelS.setTextColor(AppSettings.textColor);
		labelD.setTextColor(AppSettings.textColor);
		labelF.setTextColor(AppSettings.textColor);
		labelG.setTextColor(AppSettings.textColor);
		labelH.setTextColor(AppSettings.textColor);
		labelJ.setTextColor(AppSettings.textColor);
		labelK.setTextColor(AppSettings.textColor);
		labelL.setTextColor(AppSettings.textColor);
		labelZ.setTextColor(AppSettings.textColor);
		labelX.setTextColor(AppSettings.textColor);
		labelC.setTextColor(AppSettings.textColor);
		labelV.setTextColor(AppSettings.textColor);
		labelB.setTextColor(AppSettings.textColor);
		labelN.setTextColor(AppSettings.textColor);
		labelM.setTextColor(AppSettings.textColor);
		labelDot.setTextColor(AppSettings.textColor);
		labelComma.setTextColor(AppSettings.textColor);
		labelNum.setTextColor(AppSettings.textColor);

		// SRC_IN keeps each icon's shape from its alpha and fills it with textColor, so the icons
		// take the same colour as the labels.
		closeDrawable.setColorFilter(new PorterDuffColorFilter(
				AppSettings.textColor, PorterDuff.Mode.SRC_IN));
		menuDrawable.setColorFilter(new PorterDuffColorFilter(
				AppSettings.textColor, PorterDuff.Mode.SRC_IN));
		emojiDrawable.setColorFilter(new PorterDuffColorFilter(
				AppSettings.textColor, PorterDuff.Mode.SRC_IN));
		searchDrawable.setColorFilter(new PorterDuffColorFilter(
				AppSettings.textColor, PorterDuff.Mode.SRC_IN));

		shiftDrawable.setColorFilter(new PorterDuffColorFilter(
				AppSettings.textColor, PorterDuff.Mode.SRC_IN));
		backDrawable.setColorFilter(new PorterDuffColorFilter(
				AppSettings.textColor, PorterDuff.Mode.SRC_IN));
		spaceDrawable.setColorFilter(new PorterDuffColorFilter(
				AppSettings.textColor, PorterDuff.Mode.SRC_IN));
		enterDrawable.setColorFilter(new PorterDuffColorFilter(
				AppSettings.textColor, PorterDuff.Mode.SRC_IN));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			delIconView.setBackground(backDrawable);
			enterIconView.setBackground(enterDrawable);
			shiftIconView.setBackground(shiftDrawable);
			spaceIconView.setBackground(spaceDrawable);
			menuButton.setBackground(menuDrawable);
			emojiButton.setBackground(emojiDrawable);
			searchButton.setBackground(searchDrawable);
			closeButton.setBackground(closeDrawable);

			weightLayout.setBackground(topBgDrawable);

		} else {
			delIconView.setBackgroundDrawable(backDrawable);
			enterIconView.setBackgroundDrawable(enterDrawable);
			shiftIconView.setBackgroundDrawable(shiftDrawable);
			spaceIconView.setBackgroundDrawable(spaceDrawable);
			menuButton.setBackgroundDrawable(menuDrawable);
			emojiButton.setBackgroundDrawable(emojiDrawable);
			searchButton.setBackgroundDrawable(searchDrawable);
			closeButton.setBackgroundDrawable(closeDrawable);

			weightLayout.setBackgroundDrawable(topBgDrawable);

		}

		// Because every key shares keyBgDrawable, this one call sets the opacity of all keys.
		keyBgDrawable.setAlpha(AppSettings.keyOpacity);
		topBgDrawable.setAlpha(AppSettings.topBarOpacity);

	}

	/**
	 * Makes the option buttons unclickable or clickable again.
	 */
	final void disableButtons() {
		// enableButtons must list the same six buttons, or some would stay unclickable after the
		// dialog closes.
		chooseBgButton.setClickable(false);
		clearBgButton.setClickable(false);
		colorButton.setClickable(false);
		fontButton.setClickable(false);
		portraitButton.setClickable(false);
		landscapeButton.setClickable(false);
	}

	final void enableButtons() {
		chooseBgButton.setClickable(true);
		clearBgButton.setClickable(true);
		colorButton.setClickable(true);
		fontButton.setClickable(true);
		portraitButton.setClickable(true);
		landscapeButton.setClickable(true);
	}

	/**
	 * Handler() ties each runnable to the looper of the calling thread, which is the main thread
	 * here. The refresh runs after 2000 ms and the dialog closes after 3000 ms, so the redraw
	 * happens while the dialog still blocks input.
	 */
	public void showLoadingThenRefresh() {
		showProgress();
		new Handler().postDelayed(new ChooseKeypadRefreshRunnable(this), 2000);
		new Handler().postDelayed(new ChooseKeypadHideProgressRunnable(this), 3000);
	}

	@SuppressLint("NewApi")
	public void showShareMenu(Context mContext, ImageButton view) {
		// Inflates the shareOptions list into a focusable popup placed below the given button and
		// shifted by the popup_x and popup_y dimensions.
		LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater
				.inflate(R.layout.popupdialog, null);

		ListView menuListview = (ListView) popupView
				.findViewById(R.id.listView1);
		ArrayAdapter arrayAdapter = new ArrayAdapter(getApplicationContext(),
				R.layout.menu_list_items_green, R.id.textdata, shareOptions);
		menuListview.setAdapter(arrayAdapter);

		final PopupWindow popupWindow = new PopupWindow(popupView,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// PopupWindow needs a background drawable before touches outside it dismiss it; an empty
		// BitmapDrawable serves for that.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.PauseDialogAnimation);
		int dimension = (int) getResources().getDimension(R.dimen.popup_x);
		int dimension2 = (int) getResources().getDimension(R.dimen.popup_y);
		popupWindow.showAsDropDown(view, dimension, dimension2);

		menuListview.setOnItemClickListener(new ChooseKeypadSharingMenuListener(this, popupWindow));

	}

	/**
	 * Order of the popup items; list positions 0 and 1 follow this array.
	 */
	String[] shareOptions = { "Tell Your Friend", "Rate Us" };

	/**
	 * Publishes the textColor field to AppSettings, stores it together with the change flag, then
	 * runs the same delayed refresh as showLoadingThenRefresh.
	 */
	void saveColorAndRefresh(boolean background) {

		AppSettings.textColor = this.textColor;

		AppSettings.isColorCodeChange = true;
		prefsEditor.putBoolean("isColorCodeChange", true);
		prefsEditor.putInt("textColorCode", AppSettings.textColor);

		// apply writes to disk in the background while commit blocks until the write is done;
		// either way the in-memory prefs hold the new values at once.
		if (AppSettings.useApply) {
			prefsEditor.apply();
		} else {
			prefsEditor.commit();
		}

		showProgress();
		new Handler().postDelayed(new ChooseKeypadRefreshRunnable(this), 2000);
		new Handler().postDelayed(new ChooseKeypadHideProgressRunnable(this), 3000);
	}

	void updateBackgroundPreview() {

		// Clears any earlier bitmap, so an image from the other orientation does not linger.
		previewImageView.setImageBitmap(null);

		if (!landscape) {
			// With no colour chosen for this orientation, the preview shows the saved photo from
			// the app's files directory on white; decodeFile yields null when no photo has been
			// saved, which leaves plain white. With a colour chosen, only AppSettings.bgColor
			// shows, and it is the same value for both orientations.
			if (!AppSettings.isPortraitBgColorChanged) {
				previewImageView.setBackgroundColor(Color.WHITE);
				previewImageView.setImageBitmap(BitmapFactory
						.decodeFile(ChooseKeypadImageActivityblue.this
								.getFilesDir() + "/keyboard_image.png"));
			} else {
				previewImageView.setBackgroundColor(AppSettings.bgColor);

			}
		} else {
			if (!AppSettings.isLandscapeBgColorChanged) {
				previewImageView.setBackgroundColor(Color.WHITE);
				previewImageView.setImageBitmap(BitmapFactory
						.decodeFile(ChooseKeypadImageActivityblue.this
								.getFilesDir() + "/keyboard_image_land.png"));
			} else {
				previewImageView.setBackgroundColor(AppSettings.bgColor);
			}
		}
	}

	/**
	 * Cancels the scheduled photo notification alarm.
	 */
	public void cancelNotification() {

		// Flag 0 returns the existing PendingIntent for this intent and code, or a new one; either
		// way cancel removes the alarms set with an equal intent.
		Intent intent = new Intent(getApplicationContext(),
				ShowPhotoNotification.class);
		PendingIntent sender = PendingIntent.getService(getApplicationContext(),
				0, intent, 0);

		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		am.cancel(sender);

		Log.v("StopAlaram", "cancelling notification");
	}

	/**
	 * Matched in onRequestPermissionsResult.
	 */
	int PERMISSION_REQUEST_CODE = 2122;

	final void requestCameraPermission() {

		// Asks only when the camera permission is missing; when it is already granted, nothing
		// happens here. requestPermissions needs API 23, and the answer arrives in
		// onRequestPermissionsResult.
		String permission = Manifest.permission.CAMERA;

		int res = checkCallingOrSelfPermission(permission);

		if (res != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[] { Manifest.permission.CAMERA},
					PERMISSION_REQUEST_CODE);
		}
	}

	final void showPhotoChooser() {

		final String[] imageChooserItems = { "Take Photo",
				"Choose from Library", "Cancel" };

		// The buttons are disabled while the chooser is open. The dismiss listener and the item
		// click listener both receive this activity, and the same item array goes to the dialog
		// and to ChooseKeypadDialogItemClickListener, so both see the same order.
		disableButtons();
		com.gc.materialdesign.views.k dialog = new com.gc.materialdesign.views.k(
				this, imageChooserItems);
		dialog.c("Select Photo!")
				.a(this.getResources()
						.getColor(R.color.Dialog_title_bg_color)).a("a")
				.b("b").show();

		dialog.setOnDismissListener(new ChooseKeypadDialogDismissListener(this));
		dialog.a(new ChooseKeypadDialogItemClickListener(this, imageChooserItems,
				dialog));
	}

	/**
	 * Request codes for the gallery picker and the camera; onActivityResult also handles 100 and
	 * sends every other code to its default branch.
	 */
	static final int PICK_FROM_GALLERY = 98;
	static final int PICK_FROM_CAMERA = 99;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Cancelled or failed results are dropped before the request code is checked, so no
		// refresh runs for them.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		switch (requestCode) {
		case PICK_FROM_GALLERY:
			// Gallery result: the picked image's content Uri is handed to ApplyPhotoUriTask.
			Uri photoUri = intent.getData();

			// With useApply set, the task runs on the thread pool executor, in parallel with other
			// tasks; execute uses the default executor, which on API 11 and later runs tasks one
			// at a time. executeOnExecutor itself needs API 11.
			if (AppSettings.useApply) {
				new ApplyPhotoUriTask(this, photoUri).executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
			} else {
				new ApplyPhotoUriTask(this, photoUri).execute(new Void[0]);
			}

			break;

		case PICK_FROM_CAMERA:

			// This branch does not read intent: the photo was written to tempPhotoFile, and with
			// EXTRA_OUTPUT the returned intent may be null.
			if (AppSettings.useApply) {
				new CameraPhotoTask(this).executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
			} else {
				new CameraPhotoTask(this).execute(new Void[0]);
			}

			break;

		// Code 100 only runs the delayed refresh.
		case 100:
			try {
				showProgress();
				new Handler().postDelayed(new ChooseKeypadRefreshRunnable(this), 2000);
				new Handler().postDelayed(new ChooseKeypadHideProgressRunnable(this), 3000);
			} catch (Exception e) {
			}
			break;

		default:

			// Any other code reloads the saved image for the orientation on show, updates both
			// button sets and refreshes; any exception is ignored.
			try {
				if (!landscape) {
					previewImageView.setImageBitmap(
							BitmapFactory.decodeFile(ChooseKeypadImageActivityblue.this.getFilesDir() + "/keyboard_image.png"));
				} else {
					previewImageView.setImageBitmap(
							BitmapFactory.decodeFile(ChooseKeypadImageActivityblue.this.getFilesDir() + "/keyboard_image_land.png"));
				}

				updatePhotoButtons();

				updateButtonVisibility();
				showProgress();
				new Handler().postDelayed(new ChooseKeypadRefreshRunnable(this), 2000);
				new Handler().postDelayed(new ChooseKeypadHideProgressRunnable(this), 3000);
			} catch (Exception e) {
			}

			break;
		}
	}

	/**
	 * Colors offered in the font color and background color lists
	 */
	final int[] colorPalette = { 0, -14521120, -1092784, -1294214, -5552196,
			-12627531, -14575885, -10011977, -14273992, -8825528, -16611119,
			-16742021, -16757440, -13154481, -10453621, -16728876, -12434878,
			-10354454, -11922292, -6381922, -8825528, -2937041, -12756226,
			-12232092, -14983648, -37120, -10011977, -8708190, -16725933,
			-16540699, -720809, -769226, -16742021, -2818048, -16752540,
			-14606047, -16728155 };

	/**
	 * Starts as yellow, but bindKeyboardViews replaces it with AppSettings.textColor.
	 * saveColorAndRefresh copies it back, so a colour written to this field takes effect only
	 * after that call.
	 */
	int textColor = Color.YELLOW;
	int blackColor = Color.BLACK;

	int themeIndex = 0;

	/**
	 * Built when the activity object is constructed, before onCreate, and attached to the choose
	 * and clear buttons there.
	 */
	View.OnClickListener chooseBgListener = new ChooseKeypadChooseBgListener(this);
	View.OnClickListener clearBgListener = new ChooseKeypadClearBgListener(this);

	/**
	 * Reads the EXIF orientation of f and rotates the bitmap to match. Only the 90, 180 and 270
	 * degree tags rotate it; normal, missing and mirrored tags leave the image as it is. Returns a
	 * mutable ARGB_8888 copy, or null when the EXIF data cannot be read.
	 */
	public static Bitmap correctOrientation(File f, Bitmap bitmap) {
		try {
			ExifInterface exif = new ExifInterface(f.getAbsolutePath());
			int orientation = exif
					.getAttributeInt(ExifInterface.TAG_ORIENTATION,
							ExifInterface.ORIENTATION_NORMAL);

			int angle = 0;

			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				angle = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				angle = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				angle = 270;
				break;
			}

			if (angle != 0) {
				int w = bitmap.getWidth();
				int h = bitmap.getHeight();

				// Setting pre rotate
				Matrix mtx = new Matrix();
				// preRotate turns the image about the origin, and createBitmap moves the result
				// back into view, swapping width and height for 90 and 270. So a 4000 x 3000 photo
				// tagged ROTATE_90 comes out 3000 x 4000.
				mtx.preRotate(angle);

				// Rotating Bitmap
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, false);

			}
		} catch (IOException e) {
			return null;
		}
		// copy returns a mutable bitmap in a known config, whether or not the image was rotated.
		return bitmap.copy(Bitmap.Config.ARGB_8888, true);
	}

}
