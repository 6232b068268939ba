package jacob.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Shows each font's name in that font: names[i] in the typeface of the asset files[i].
 */
public class FontListAdapter extends ArrayAdapter<String> {
    private final Typeface[] typefaces;

    public FontListAdapter(Context context, String[] names, String[] files) {
        super(context, jacob.keyboard.emojikeyboard.R.layout.font_row, names);
        typefaces = new Typeface[files.length];
        for (int i = 0; i < files.length; i++) {
            typefaces[i] = Typeface.createFromAsset(context.getAssets(), files[i]);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setTypeface(typefaces[position]);
        return row;
    }
}
