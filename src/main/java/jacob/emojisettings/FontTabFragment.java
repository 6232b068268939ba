/*
 * Font tab that shows the saved text and hint colours as two rounded swatches and lets the user
 * repick either. Each button's listener copies the current colour into pickedColor and calls
 * showColorPicker. The picker's ok listener writes the pick to pickedColor and calls saveColor.
 * saveColor stores it in AppSettings, repaints the matching swatch and commits through the
 * settings editor. saveColor needs setupColorViews to have run first, since it reads both swatch
 * views.
 */
package jacob.emojisettings;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import jacob.keyboard.emojikeyboard.KeyboardSettingActivityblue;
import jacob.keyboard.emojikeyboard.AppSettings;
import jacob.keyboard.emojikeyboard.R;

public class FontTabFragment extends android.support.v4.app.Fragment {
	/**
	 * Fixed at -1 and passed to the picker in showColorPicker; nothing in this class changes it.
	 */
	private int initialColor = -1;
	View textColorView;
	View previewColorView;
	/**
	 * Hand-off value between the button listeners, the picker's ok listener and saveColor; it
	 * holds the latest pick, not necessarily a saved colour.
	 */
	int pickedColor;

	// Color views
	private void setupColorViews(View rootView) {
		textColorView = rootView.findViewById(R.id.textColorview);
		previewColorView = rootView.findViewById(R.id.previewColorview);

		// roundrect is set as the background first; the background must be a GradientDrawable or
		// the cast fails. mutate() gives each swatch its own colour; unmutated, both share one state.
		textColorView.setBackgroundResource(R.drawable.roundrect);
		GradientDrawable gd = (GradientDrawable) textColorView.getBackground().mutate();
		gd.setColor(AppSettings.textColor);
		previewColorView.setBackgroundResource(R.drawable.roundrect);
		gd = (GradientDrawable) previewColorView.getBackground().mutate();
		gd.setColor(AppSettings.hintColor);

		ImageButton colorbtn = (ImageButton) rootView.findViewById(R.id.textColorBtn);

		colorbtn.setOnClickListener(new TextColorButtonListener(this));

		ImageButton previewBtn = (ImageButton) rootView.findViewById(R.id.ChngePreviewColorBtn);

		previewBtn.setOnClickListener(new PreviewColorButtonListener(this));
	}

	// Sets custom fonts for labels
	private void applyFonts(View rootView) {
		Typeface booked = Typeface.createFromAsset(getActivity().getAssets(), "book.otf");
		TextView simplehintTextcolor = (TextView) rootView.findViewById(R.id.simpletext11);
		simplehintTextcolor.setTypeface(booked);

		TextView simplehintPreviewcolor = (TextView) rootView.findViewById(R.id.simpletext12);
		simplehintPreviewcolor.setTypeface(booked);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.font_tab, container, false);
		setupColorViews(rootView);
		applyFonts(rootView);
		return rootView;

	}

	/**
	 * With isTextColor true, it sets textColor, raises the isColorCodeChange flag and repaints the
	 * text swatch. With false, it sets hintColor and repaints the preview swatch. The casts hold
	 * because setupColorViews installed the roundrect GradientDrawable. getBackground returns that
	 * same mutated drawable, so only this swatch changes.
	 */
	void saveColor(boolean isTextColor) {
		if (isTextColor) {
			AppSettings.textColor = pickedColor;

			KeyboardSettingActivityblue.editor.putBoolean("isColorCodeChange", true);
			KeyboardSettingActivityblue.editor.putInt("textColorCode", AppSettings.textColor);
			GradientDrawable gd = (GradientDrawable) textColorView.getBackground();
			gd.setColor(AppSettings.textColor);
		} else {
			AppSettings.hintColor = pickedColor;
			GradientDrawable gd = (GradientDrawable) previewColorView.getBackground();
			gd.setColor(AppSettings.hintColor);
			KeyboardSettingActivityblue.editor.putInt("hintColorCode", AppSettings.hintColor);
		}
		// One commit covers both branches and writes whichever keys were put above.
		KeyboardSettingActivityblue.editor.commit();
	}

	/**
	 * Show color picker.
	 *
	 * @param isPressdown
	 *            not used
	 * @param isKeyTextcolor
	 *            whether the picked color is the key text color
	 */
	void showColorPicker(boolean isPressdown, final boolean isKeyTextcolor) {
		// isPressdown is ignored. isKeyTextcolor only reaches the ok listener, which decides which
		// colour saveColor updates.
		com.a.a.a.b.a(KeyboardSettingActivityblue.activity)

		// Set a dialog title
				.a("Choose color").a(initialColor).a(com.a.a.f.FLOWER).b(12).a(new ColorPickerListener(this))
				.a("ok", new ColorPickerOkListener(this, isKeyTextcolor))
				.a("cancel", new ColorPickerCancelListener(this)).a(true)
				.c(getResources().getColor(android.R.color.holo_blue_bright)).a()
				.show();
	}

}
