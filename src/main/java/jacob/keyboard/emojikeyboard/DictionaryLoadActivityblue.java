/*
 * Fills a list from the dictionary_names string array when the device is online, and marks each
 * dictionary whose .txt file already sits in appDataPath/dictionaries. The adapter shows the
 * dictionaries list, DictionaryItemClickListener reads it by position, and loadDictionaries
 * rebuilds it in place, so all three share one object. onCreate wires a menu dialog with rate,
 * share and privacy entries, plus back and retry buttons.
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

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

import jacob.adapter.DictionaryEntry;
import jacob.adapter.DictionaryListAdapter;

/**
 * Lists the dictionaries the server offers, marking those already in appDataPath/dictionaries; a
 * tap downloads one, or updates it when it is there already.
 */
public class DictionaryLoadActivityblue extends Activity {
	/**
	 * Rebuilt in place rather than replaced, so the adapter made in onCreate keeps showing the
	 * current entries.
	 */
	ArrayList<DictionaryEntry> dictionaries = new ArrayList<DictionaryEntry>();
	DictionaryListAdapter adapter;
	InterstitialAd completionPopup = new InterstitialAd();
	/**
	 * Shown by the menu button and dismissed by the rate and share listeners.
	 */
	Dialog menuDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dictionary_load);

		// The adapter must exist before loadDictionaries runs, because it notifies the adapter.
		adapter = new DictionaryListAdapter(this, dictionaries);
		ListView list = (ListView) findViewById(R.id.dict_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new DictionaryItemClickListener(this));

		menuDialog = new Dialog(this);
		menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		menuDialog.setContentView(R.layout.dict_menu_dialog);
		menuDialog.findViewById(R.id.dict_menu_rate).setOnClickListener(new DictionaryRateClickListener(this));
		menuDialog.findViewById(R.id.dict_menu_share).setOnClickListener(new DictionaryShareClickListener(this));
		menuDialog.findViewById(R.id.dict_menu_privacy).setOnClickListener(new DictionaryPrivacyPolicyClickListener(this));
		findViewById(R.id.dict_menu).setOnClickListener(new DictionaryMenuClickListener(this));
		findViewById(R.id.dict_back).setOnClickListener(new DictionaryBackClickListener(this));

		ImageButton retryButton = (ImageButton) findViewById(R.id.dict_retry);
		retryButton.setOnClickListener(new DictionaryRetryClickListener(this, retryButton));
		loadDictionaries(getApplicationContext(), retryButton);
	}

	/** Online, lists the dictionaries and hides retry; offline, lists none and shows retry. */
	void loadDictionaries(Context ctx, ImageButton retryButton) {
		// Clearing first means a second load does not list names twice, and an offline load leaves
		// the list empty.
		dictionaries.clear();
		if (NetworkChecker.getInstance(ctx).isOnline(ctx)) {
			for (String name : ctx.getResources().getStringArray(R.array.dictionary_names)) {
				boolean downloaded = new File(AppSettings.appDataPath + "/dictionaries/" + name + ".txt").exists();
				dictionaries.add(new DictionaryEntry(name, downloaded));
			}
			retryButton.setVisibility(View.GONE);
		} else {
			retryButton.setVisibility(View.VISIBLE);
		}
		// Notified in both branches, so an offline load also empties the visible list.
		adapter.notifyDataSetChanged();
	}
}
