package jacob.keyboard.emojikeyboard;

import android.view.View;
import android.widget.AdapterView;

/**
 * Makes the tapped file the dictionary that the load button reads.
 */
class LangItemClickListener implements AdapterView.OnItemClickListener {
	final LangLoadActivityblue activity;

	LangItemClickListener(LangLoadActivityblue activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppSettings.selectedDictionary = position;
	}
}
