// Stand-in for the colour-picker library's dialog builder (not served by any registry here). The
// builder calls keep the names the app calls them by: a(title), a(initial colour), a(wheel type),
// b(density), a(selection listener), a(ok text, ok listener), a(cancel text, cancel listener),
// a(show the colour's code), c(the code's text colour), a() builds the dialog. The dialog shows a
// palette of swatches (density hues in four rows: greys, full, light and dark); a tap selects a
// swatch and ok hands the selected colour on.
package com.a.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class b {
    private final Context context;
    private final AlertDialog.Builder builder;
    private int selected = Color.WHITE;
    private int density = 12;
    private com.a.a.g selectionListener;
    private boolean showCode;
    private int codeColor = Color.BLACK;

    private b(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public static b a(Context context) {
        return new b(context);
    }

    public b a(String title) {
        builder.setTitle(title);
        return this;
    }

    public b a(int initialColor) {
        selected = initialColor;
        return this;
    }

    /**
     * The type is ignored here, whereas the library uses the wheel type to choose how its colour
     * wheel is drawn.
     */
    public b a(com.a.a.f type) {
        return this;
    }

    public b b(int density) {
        this.density = density;
        return this;
    }

    public b a(com.a.a.g listener) {
        selectionListener = listener;
        return this;
    }

    public b a(String text, final a_2 listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                listener.a(dialog, selected, new Integer[] {selected});
            }
        });
        return this;
    }

    public b a(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public b a(boolean showCode) {
        this.showCode = showCode;
        return this;
    }

    public b c(int color) {
        codeColor = color;
        return this;
    }

    public AlertDialog a() {
        final int[] colors = new int[density * 4];
        for (int i = 0; i < density; i++) {
            float hue = 360f * i / density;
            int grey = 255 - 255 * i / (density - 1);
            colors[i] = Color.rgb(grey, grey, grey);
            colors[density + i] = Color.HSVToColor(new float[] {hue, 1f, 1f});
            colors[2 * density + i] = Color.HSVToColor(new float[] {hue, 0.4f, 1f});
            colors[3 * density + i] = Color.HSVToColor(new float[] {hue, 1f, 0.55f});
        }
        final int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final TextView code = new TextView(context);
        code.setTextColor(codeColor);
        code.setGravity(android.view.Gravity.CENTER);
        code.setText(String.format("#%08X", selected));
        final GridView grid = new GridView(context);
        grid.setNumColumns(density / 2);
        grid.setVerticalSpacing(4);
        grid.setHorizontalSpacing(4);
        grid.setPadding(12, 12, 12, 12);
        final BaseAdapter adapter = new BaseAdapter() {
            public int getCount() {
                return colors.length;
            }

            public Object getItem(int position) {
                return colors[position];
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                View swatch = new View(context);
                swatch.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, size));
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(colors[position]);
                // The selected swatch gets a thick dark ring, the others a thin grey one.
                if (colors[position] == selected) {
                    shape.setStroke(size / 6, Color.rgb(33, 33, 33));
                } else {
                    shape.setStroke(1, Color.LTGRAY);
                }
                swatch.setBackground(shape);
                return swatch;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = colors[position];
                code.setText(String.format("#%08X", selected));
                adapter.notifyDataSetChanged();
                if (selectionListener != null) {
                    selectionListener.a(selected);
                }
            }
        });
        layout.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (size + 4) * 8 + 24));
        if (showCode) {
            layout.addView(code);
        }
        builder.setView(layout);
        return builder.create();
    }
}
