package jacob.emojisettings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import jacob.keyboard.emojikeyboard.AppSettings;
import jacob.keyboard.emojikeyboard.R;

/**
 * A Class Which Provide all the setting events form Diplay Tab section
 * this class extends {@link android.support.v4.app.Fragment}.
 */

public class DisplayTabFragment extends android.support.v4.app.Fragment
{
	SeekBar heightBar;		// HEIGHT SEEK BAR
	SeekBar landHeightBar;	// LAND HEIGHT SEEK BAR
	SeekBar textSizeBar;	// TEXT SIZE SEEK BAR
	ImageView sampleImage;  // SAMPLE IMAGE VIEW
	ImageButton changeEmojiButton; // CHANGE EMOJI BUTTON
	/**
	 * The four size fields stay 0 until onCreateView fills them. That happens before initViews
	 * runs, which may copy a base height into AppSettings.
	 */
	int screenHeight = 0; //SCREEN HEIGHT
	/**
	 * Portrait base is a third of the screen height and landscape base is half its width. The seek
	 * listeners add or subtract fixed dp offsets from these.
	 */
	int portraitBaseHeight=0; //PORTRAIT BASE HEIGHT
	int landBaseHeight = 0; //LAND BASE HEIGHT
	int screenWidth = 0; //SCREEN WIDTH
	
	/**
	 * Maps the progress of a height seek bar to a level
	 * from 0 to 4, which decides how the height is changed.
	 *
	 * @param progress : Progress Value
	 * @return the int : Level
	 */
	int progressToLevel(int progress)
	{
		// Buckets of 20. 0 to 20 gives level 0, 21 to 40 gives 1, and so on up to 81 to 100, which
		// gives 4. Anything above 100 falls back to level 0.
		if (progress <= 20)
			return 0;
		else if (progress <= 40)
			return 1;
		else if (progress <= 60)
			return 2;
		else if (progress <= 80)
			return 3;
		else if (progress <= 100)
			return 4;
		else
			return 0;
	}
	
	/**
	 * Shows  the Emoji Sets to Choose from.
	 */
	final void showEmojiDialog()
	{
		// Builds a two-choice chooser. The texts, check boxes and rows each get their own
		// listener, and every listener closes the dialog.
		LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.emoji_select_dialog, null);
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		
		RelativeLayout android = (RelativeLayout) rootView.findViewById(R.id.top);
		RelativeLayout iphone = (RelativeLayout) rootView.findViewById(R.id.bottom);
		final CheckBox isAndroid = (CheckBox) rootView.findViewById(R.id.checkBox1);
		final CheckBox isIos =  (CheckBox) rootView.findViewById(R.id.checkBox2);
		final TextView androidText =  (TextView) rootView.findViewById(R.id.textView1);
		final TextView iphoneText =  (TextView) rootView.findViewById(R.id.textView2);
		
		// Mirror the stored choice so exactly one box starts checked.
		if (AppSettings.isAndroidEmoji)
		{
			isAndroid.setChecked(true);
			isIos.setChecked(false);
		}
		else
		{
			isAndroid.setChecked(false);
			isIos.setChecked(true);
		}

		androidText.setOnClickListener(new AndroidEmojiOptionListener(this,isAndroid, isIos, dialog));

		iphoneText.setOnClickListener(new IphoneEmojiOptionListener(this,isAndroid, isIos, dialog));
		
		isAndroid.setOnClickListener(new AndroidEmojiOptionAltListener(this,isAndroid, isIos, dialog));

		isIos.setOnClickListener(new IphoneEmojiOptionAltListener(this,isAndroid, isIos, dialog));

		android.setOnClickListener(new AndroidEmojiSampleListener(this,isAndroid, isIos, dialog));

		iphone.setOnClickListener(new IphoneEmojiSampleListener(this,isAndroid, isIos, dialog));
		
		dialog.setContentView(rootView);
		dialog.show();
	}	
	
		
	/**
	 * Sets custom fonts for labels.
	 *
	 * @param rootView the root view
	 */
	private void applyFonts(View rootView)
	{
		Typeface booked = Typeface.createFromAsset(getActivity().getAssets(), "book.otf");
		TextView simplehint8 = (TextView) rootView.findViewById(R.id.simpletext8);
		simplehint8.setTypeface(booked);

		TextView simplehint9 = (TextView) rootView.findViewById(R.id.simpletext9);
		simplehint9.setTypeface(booked);
		
		TextView simplehint10 = (TextView) rootView.findViewById(R.id.simpletext10);
		simplehint10.setTypeface(booked);

		TextView shortEmoji = (TextView) rootView.findViewById(R.id.emojitext);
		shortEmoji.setTypeface(booked);

	}
	
	//Init Views
	/**
	 * Inits the View components.
	 *
	 * @param rootView the root view
	 */
	private void initViews(View rootView)
	{
		sampleImage = (ImageView) rootView.findViewById(R.id.EmojiSample);
		changeEmojiButton = (ImageButton) rootView.findViewById(R.id.changeEmoji);
		
		if (AppSettings.isAndroidEmoji)
			sampleImage.setBackgroundResource(R.drawable.android_sample);
		else
			sampleImage.setBackgroundResource(R.drawable.iphone_sample);
		  
		changeEmojiButton.setOnClickListener(new OpenEmojiDialogListener(this));
		heightBar = (SeekBar) rootView.findViewById(R.id.seekBarHeight);
		heightBar.setMax(100);
		
		// A height of -1 means no height was chosen yet. It is seeded with the portrait base and
		// the bar set to 25, which is level 1, the level that maps to the base unchanged.
		if (AppSettings.keyboardHeight == -1)
		{
			// This relies on portraitBaseHeight being set already, otherwise 0 would be stored.
			AppSettings.keyboardHeight = portraitBaseHeight;
			heightBar.setProgress(25);
		}
		else 
			heightBar.setProgress(AppSettings.heightProgress);

		landHeightBar = (SeekBar) rootView.findViewById(R.id.seekBarLandHeight);
		landHeightBar.setMax(100);
		
		// Landscape default: progress 50 is level 2, which maps to landBaseHeight unchanged.
		if (AppSettings.keyboardHeightLand == -1)
		{
			AppSettings.keyboardHeightLand = landBaseHeight;
			landHeightBar.setProgress(50);
		}
		else  
			landHeightBar.setProgress(AppSettings.landHeightProgress);

		textSizeBar = (SeekBar) rootView.findViewById(R.id.seekBarTextSize);
		// Stored sizes run from 10 to 19, and the bar shows the size minus 10 by taking modulo 10.
		// For example, a size of 14 shows as 4.
		textSizeBar.setMax(9);
		textSizeBar.setProgress(AppSettings.suggestionTextSize % 10);
	}

	

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View rootView = inflater.inflate(R.layout.diplay_tab, container, false);
		
		// Metrics come from the default display when the view is created, so they follow the
		// current orientation; the base heights take the long and short sides, whichever way the
		// screen is held. For example, 1080x1920 gives portraitBaseHeight 640 and
		// landBaseHeight 540.
		Display display= ((WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		
		portraitBaseHeight= Math.max(outMetrics.heightPixels, outMetrics.widthPixels) / 3;
		landBaseHeight = Math.min(outMetrics.heightPixels, outMetrics.widthPixels) / 2;
		
		this.applyFonts(rootView);
		
		screenWidth = outMetrics.widthPixels;
		screenHeight = outMetrics.heightPixels;
		
		// Must come after the base heights are computed, since initViews may store them as
		// defaults.
		this.initViews(rootView);
		// These listeners save only on touch release, so the setProgress calls in initViews write
		// no preferences.
		heightBar.setOnSeekBarChangeListener(new HeightSeekListener(this));
		landHeightBar.setOnSeekBarChangeListener(new LandHeightSeekListener(this));
		textSizeBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
		
		return rootView;
		
	}
}
