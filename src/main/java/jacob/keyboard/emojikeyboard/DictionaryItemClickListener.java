package jacob.keyboard.emojikeyboard;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

import jacob.adapter.DictionaryEntry;

/**
 * Downloads the tapped dictionary, or updates it when it is downloaded already, into
 * appDataPath/dictionaries, which is made first.
 */
class DictionaryItemClickListener implements AdapterView.OnItemClickListener {
	final DictionaryLoadActivityblue activity;

	DictionaryItemClickListener(DictionaryLoadActivityblue activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DictionaryEntry entry = this.activity.dictionaries.get(position);
		new File(AppSettings.appDataPath + "/dictionaries").mkdirs();
		// The tasks read their position from an Integer[]; a plain varargs call would pass an Object[].
		if (entry.downloaded) {
			new DictionaryDownloadTaskWithUpdate(this.activity, entry).execute(new Integer[]{position});
		} else {
			new DictionaryDownloadTask(this.activity, entry).execute(new Integer[]{position});
		}
	}
}
