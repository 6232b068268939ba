/*
 * Handles a tap in the swipe colour list. The tapped position picks the colour from colorCodes,
 * and it is saved as swipeColorCode. The colour is painted onto the roundrect drawable, which
 * becomes the fragment's swipe swatch background. Then the dialog is dismissed.
 */
package jacob.emojisettings;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import jacob.keyboard.emojikeyboard.KeyboardSettingActivityblue;
import jacob.keyboard.emojikeyboard.R;
import jacob.keyboard.emojikeyboard.AppSettings;

class SwipeColorItemListener implements AdapterView.OnItemClickListener {
	final SwipeSettingsFragment owner;
	private final int[] colorCodes;
	private final Dialog dialog;

	SwipeColorItemListener(final SwipeSettingsFragment owner_, final int[] colorCodes_, final Dialog dialog_) {
		owner = owner_;
		colorCodes = colorCodes_;
		dialog = dialog_;
	}

	public void onItemClick(AdapterView parent, View v, int idx, long id) {
		// idx indexes colorCodes directly, so each list position needs a matching array entry.
		AppSettings.swipeColor = colorCodes[idx];
		KeyboardSettingActivityblue.editor.putInt("swipeColorCode", AppSettings.swipeColor);
		KeyboardSettingActivityblue.editor.commit();
		GradientDrawable gd = (GradientDrawable) owner.getResources().getDrawable(R.drawable.roundrect);
		// A stored -1 falls back to a fixed default colour for the swatch only; the saved value
		// stays -1.
		gd.setColor((AppSettings.swipeColor != -1) ? AppSettings.swipeColor : 0xFF226CE0);

		// setBackground exists from Jelly Bean on; earlier versions use setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			owner.swipeColorView.setBackground(gd);
		} else {
			owner.swipeColorView.setBackgroundDrawable(gd);
		}
		dialog.dismiss();
	}

}
