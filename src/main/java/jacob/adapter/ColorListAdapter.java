/*
 * Turns an array of colour ints into round 40 dip swatches, each with a white 3 dip ring. Position
 * 0 is drawn as a dark grey circle with a white plus sign instead of its own colour, so colors[0]
 * is never painted, yet getItem(0) still returns it and getCount still counts it. Every later
 * position is filled with its own colour.
 */
package jacob.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import jacob.keyboard.emojikeyboard.AppSettings;

/**
 * Round swatches of the given colours, in a row. Position 0 is the "more colours" swatch that
 * opens the colour picker.
 */
public class ColorListAdapter extends BaseAdapter {
    private final Context context;
    private final int[] colors;

    public ColorListAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is made on every call and convertView is not read, so each swatch is
        // built from scratch.
        TextView swatch = new TextView(context);
        // Width and height are the same pixel size, e.g. 40 dip is 120 px at a density of 3, so
        // the oval is drawn as a circle.
        int size = AppSettings.dipToPixels(context, 40);
        swatch.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        swatch.setGravity(Gravity.CENTER);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setStroke(AppSettings.dipToPixels(context, 3), Color.WHITE);
        // Only position 0 gets text; other positions stay empty because each view is new.
        if (position == 0) {
            shape.setColor(Color.DKGRAY);
            swatch.setText("+");
            swatch.setTextColor(Color.WHITE);
            // The one-argument setTextSize takes scaled pixels, so the plus sign follows the
            // system font scale.
            swatch.setTextSize(20);
        } else {
            shape.setColor(colors[position]);
        }
        swatch.setBackground(shape);
        return swatch;
    }
}
