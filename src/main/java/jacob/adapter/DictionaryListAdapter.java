/*
 * Binds a list of DictionaryEntry rows to the dict_row layout. The name goes into dict_name, and
 * the downloaded flag picks both the status string and its colour in dict_status. The list given
 * to the constructor is the adapter's data, and getItem reads it by position.
 */
package jacob.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import jacob.keyboard.emojikeyboard.R;

/**
 * Shows each dictionary's name and whether it is downloaded (a tap then updates it) or not yet.
 */
public class DictionaryListAdapter extends ArrayAdapter<DictionaryEntry> {

    public DictionaryListAdapter(Context context, List<DictionaryEntry> entries) {
        super(context, R.layout.dict_row, entries);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An existing row is reused. Otherwise dict_row is inflated with parent for its layout
        // params but not attached, so the list view adds it itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.dict_row, parent, false);
        DictionaryEntry entry = getItem(position);
        ((TextView) row.findViewById(R.id.dict_name)).setText(entry.name);
        TextView status = (TextView) row.findViewById(R.id.dict_status);
        // One flag chooses both this text and the colour below, so the two always match.
        status.setText(entry.downloaded ? R.string.dict_downloaded : R.string.dict_not_downloaded);
        status.setTextColor(getContext().getResources().getColor(
                entry.downloaded ? R.color.dict_downloaded : R.color.dict_not_downloaded));
        return row;
    }
}
