/*
 * Lays out the given style names as full-height labels, each drawn in the typeface loaded from
 * AppSettings.fontFiles at the same position. A typeface is read from assets the first time its
 * label is shown and then kept in an array sized to the list at construction. So the list must not
 * grow afterwards, and every position needs a font file. The label at AppSettings.currentFontStyle
 * gets a distinct background and black text, and the others get white text. That field is read on
 * every getView call, so a change shows the next time the labels are rebuilt.
 */
package jacob.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import jacob.keyboard.emojikeyboard.AppSettings;

/**
 * The font styles' names in a row, each in its own typeface (AppSettings.fontFiles by
 * position); the current style (AppSettings.currentFontStyle) is marked.
 */
public class FontStyleAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> names;
    private final Typeface[] typefaces;

    public FontStyleAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
        // Slots start null and getTypeface fills them; the length is fixed here to the list's
        // initial size.
        this.typefaces = new Typeface[names.size()];
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The typeface of a style, read from its asset once. */
    private Typeface getTypeface(int position) {
        // Each slot is filled once. Later calls for the same position return the cached Typeface
        // without reopening the asset.
        if (typefaces[position] == null) {
            typefaces[position] = Typeface.createFromAsset(context.getAssets(),
                    AppSettings.fontFiles[position]);
        }
        return typefaces[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(context);
        label.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // 12 dip of side padding, e.g. 24 px at a density of 2, spaces the labels along the row.
        int pad = AppSettings.dipToPixels(context, 12);
        label.setPadding(pad, 0, pad, 0);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        label.setText(names.get(position));
        label.setTypeface(getTypeface(position));
        boolean current = position == AppSettings.currentFontStyle;
        // Only the label whose position equals currentFontStyle gets the first background and
        // black text.
        label.setBackgroundColor(current ? 0xFFF0A30A : 0xFF2E6DA4);
        label.setTextColor(current ? Color.BLACK : Color.WHITE);
        return label;
    }
}
