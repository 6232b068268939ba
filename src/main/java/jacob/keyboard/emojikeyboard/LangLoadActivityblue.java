package jacob.keyboard.emojikeyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.io.File;
import java.util.Arrays;

/**
 * Lists the downloaded dictionary files; the load button reads the chosen one into the keyboard's
 * word list (LangDictionaryClickListener).
 */
public class LangLoadActivityblue extends Activity {
	PopupWindow dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lang_load);

		// File names as they are ("English.txt"): LangDictionaryClickListener cuts each at its "."
		// and adds ".txt" back to find the file.
		AppSettings.dictionaryNames.clear();
		String[] files = new File(AppSettings.appDataPath + "/dictionaries").list();
		if (files != null) {
			Arrays.sort(files);
			AppSettings.dictionaryNames.addAll(Arrays.asList(files));
		}
		AppSettings.selectedDictionary = 0;

		ListView list = (ListView) findViewById(R.id.lang_list);
		list.setAdapter(new ArrayAdapter<String>(this, R.layout.lang_row, AppSettings.dictionaryNames));
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setItemChecked(0, true);
		list.setOnItemClickListener(new LangItemClickListener(this));

		// With nothing downloaded there is nothing to load.
		View loadButton = findViewById(R.id.lang_load);
		loadButton.setEnabled(!AppSettings.dictionaryNames.isEmpty());
		loadButton.setOnClickListener(new LangDictionaryClickListener(this));
		ImageButton menuButton = (ImageButton) findViewById(R.id.dict_menu);
		menuButton.setOnClickListener(new LangMenuClickListener(this, menuButton));
		findViewById(R.id.dict_back).setOnClickListener(new LangBackClickListener(this));
	}

	/** Shows the Clear, Reset and Privacy menu below the given button. */
	void showMenu(Context ctx, ImageButton anchor) {
		View menu = LayoutInflater.from(ctx).inflate(R.layout.lang_menu, null);
		menu.findViewById(R.id.lang_clear).setOnClickListener(new LangClearClickListener(this));
		menu.findViewById(R.id.lang_reset).setOnClickListener(new LangResetClickListener(this));
		menu.findViewById(R.id.lang_privacy).setOnClickListener(new LangPrivacyPolicyClickListener(this));
		dialog = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background lets a touch outside the menu close it.
		dialog.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dict_bar)));
		dialog.setAnimationStyle(R.style.PauseDialogAnimation);
		dialog.showAsDropDown(anchor, (int) getResources().getDimension(R.dimen.popup_x),
				(int) getResources().getDimension(R.dimen.popup_y));
	}
}
