// Stand-in for the material-design library's progress dialog (not served by any registry here):
// a dialog with a spinner and a title on a bar of the given colour.
package com.gc.materialdesign.widgets;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressDialog extends Dialog {
    public ProgressDialog(Context context, String title, int color) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(32, 32, 32, 32);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setBackgroundColor(color);
        titleView.setTextColor(0xFFFFFFFF);
        layout.addView(new ProgressBar(context));
        layout.addView(titleView);
        setContentView(layout);
    }
}
