/*
 * Lists the names from the font_names string array through FontStyleAdapter when the device is
 * online; offline it shows a retry button instead. The menu dialog reuses the dictionary screen's
 * layout and ids, with rate, share and privacy entries. onCreate wires the menu, back and retry
 * buttons before the first load.
 */
package jacob.keyboard.emojikeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.Arrays;

import jacob.adapter.FontStyleAdapter;

/**
 * Lists the keyboard's fonts (AppSettings.fontFiles), each name in its own typeface, when online.
 */
public class FontLoadActivityblue extends Activity {
	ImageButton retryButton;
	Dialog menuDialog;
	ListView fontList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.font_load);
		// Found before loadFonts runs, because loadFonts sets its adapter.
		fontList = (ListView) findViewById(R.id.font_list);

		menuDialog = new Dialog(this);
		menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		menuDialog.setContentView(R.layout.dict_menu_dialog);
		menuDialog.findViewById(R.id.dict_menu_rate).setOnClickListener(new FontRateClickListener(this));
		menuDialog.findViewById(R.id.dict_menu_share).setOnClickListener(new FontShareClickListener(this));
		menuDialog.findViewById(R.id.dict_menu_privacy).setOnClickListener(new FontPrivacyPolicyClickListener(this));
		findViewById(R.id.dict_menu).setOnClickListener(new FontMenuClickListener(this));
		findViewById(R.id.dict_back).setOnClickListener(new FontBackClickListener(this));

		retryButton = (ImageButton) findViewById(R.id.dict_retry);
		retryButton.setOnClickListener(new FontRetryClickListener(this));
		loadFonts(getApplicationContext(), retryButton);
	}

	/** Online, lists the fonts and hides retry; offline, shows retry. */
	void loadFonts(Context ctx, ImageButton retryButton) {
		if (NetworkChecker.getInstance(ctx).isOnline(ctx)) {
			// Each online load sets a new adapter, replacing the last one rather than adding to
			// it.
			fontList.setAdapter(new FontStyleAdapter(this, Arrays.asList(getResources().getStringArray(R.array.font_names))));
			retryButton.setVisibility(View.GONE);
		} else {
			// Offline, the list keeps whatever adapter it had; on the first load that is none, so
			// nothing is listed.
			retryButton.setVisibility(View.VISIBLE);
		}
	}
}
