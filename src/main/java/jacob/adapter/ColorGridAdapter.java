/*
 * Turns an array of colour ints into grid cells. Each cell fills its column's width, is 40 dip
 * tall and shows its colour as a rounded-rectangle background. getItem returns the colour at that
 * position boxed as an Integer, and an item's id is its position.
 */
package jacob.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import jacob.keyboard.emojikeyboard.AppSettings;

/**
 * One rounded swatch per colour, for the swipe colour grid.
 */
public class ColorGridAdapter extends BaseAdapter {

	private final Context context;
	private final int[] colors;

	public ColorGridAdapter(Context context, int[] colors) {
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
		// A recycled cell is reused as it is, because the lines below replace both its size and
		// its whole background on every call.
		View swatch = convertView != null ? convertView : new View(context);
		swatch.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				AppSettings.dipToPixels(context, 40)));
		GradientDrawable shape = new GradientDrawable();
		// The 6 dip corner radius is converted to pixels, e.g. 12 px at a density of 2.
		shape.setCornerRadius(AppSettings.dipToPixels(context, 6));
		shape.setColor(colors[position]);
		swatch.setBackground(shape);
		return swatch;
	}
}
