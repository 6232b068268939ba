// Stand-in for the material-design library's list dialog (not served by any registry here): a
// dialog with a title on a coloured bar over a list of the given items. The builder calls keep
// the names the app calls them by: c(title), a(colour), a(text), b(text) and a(item listener).
package com.gc.materialdesign.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class k extends Dialog {
    private final TextView titleView;
    private final ListView listView;

    public k(Context context, String[] items) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setPadding(24, 24, 24, 24);
        listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<String>(context,
                android.R.layout.simple_list_item_1, items));
        layout.addView(titleView);
        layout.addView(listView);
        setContentView(layout);
    }

    /** Sets the title. */
    public k c(String title) {
        titleView.setText(title);
        return this;
    }

    /** Sets the title bar's colour. */
    public k a(int color) {
        titleView.setBackgroundColor(color);
        return this;
    }

    /** Text the app passes for the first button; this dialog shows none. */
    public k a(String text) {
        return this;
    }

    /** Text the app passes for the second button; this dialog shows none. */
    public k b(String text) {
        return this;
    }

    public void a(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }
}
