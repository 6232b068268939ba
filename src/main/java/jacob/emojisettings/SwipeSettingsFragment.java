/*
 * Builds the swipe settings tab. It shows the current swipe colour in a rounded swatch, wires a
 * button to a colour-picker dialog, and binds a swipe on/off checkbox. The checkbox reads
 * "swipeEnable" directly from KeyboardSettingActivityblue's preferences, defaulting to true when
 * unset. The dialog lays a fixed palette out in a grid and hands clicks, along with the palette
 * and dialog, to SwipeColorItemListener.
 */
package jacob.emojisettings;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import jacob.adapter.ColorGridAdapter;
import jacob.keyboard.emojikeyboard.AppSettings;
import jacob.keyboard.emojikeyboard.KeyboardSettingActivityblue;
import jacob.keyboard.emojikeyboard.R;

public class SwipeSettingsFragment extends android.support.v4.app.Fragment {

    // UI components
    View swipeColorView;
    CheckBox swipeCheckBox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.swipe_tab_green, container, false);
        bindViews(v);
        setupTypeface(v);
        return v;
    }

    private void setupTypeface(View v) {
        Typeface normal = Typeface.createFromAsset(getActivity().getAssets(), "book.otf");
        ((TextView) v.findViewById(R.id.simpletext14)).setTypeface(normal);
        ((TextView) v.findViewById(R.id.simpletext15)).setTypeface(normal);
    }

    private void bindViews(View v) {
        // Rounded swatch that previews the current swipe colour.
        swipeColorView = v.findViewById(R.id.swipeColorview);

        GradientDrawable gradient = (GradientDrawable) getResources().getDrawable(R.drawable.roundrect);
        // Opaque white counts as no choice made: a stored 0xffffffff shows the first palette
        // colour 0xff226ce0, and any other value is shown unchanged.
        int color = (AppSettings.swipeColor != 0xffffffff) ? AppSettings.swipeColor : 0xff226ce0;
        gradient.setColor(color);
        // setBackground exists from API 16; older versions fall back to setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            swipeColorView.setBackground(gradient);
        } else {
            swipeColorView.setBackgroundDrawable(gradient);
        }

        ((ImageButton) v.findViewById(R.id.swipeColorBtn))
            .setOnClickListener(new SwipeColorButtonListener(this));

        swipeCheckBox = (CheckBox) v.findViewById(R.id.chkSwipe);
        // Defaults to checked when the key has never been stored.
        swipeCheckBox.setChecked(KeyboardSettingActivityblue.preferences.getBoolean("swipeEnable", true));
        // Attached after the restore above, so setting the saved state does not fire the listener.
        swipeCheckBox.setOnCheckedChangeListener(new SwipeEnableListener(this));
    }

    /**
     * Builds a new grid and dialog on every call. The 36 palette entries fill nine rows of four
     * columns, and the same array is passed to both the adapter and the item listener.
     */
    final void showColorDialog() {
        final int[] colors = {
            0xff226ce0, 0xffef5350, 0xffec407a, 0xffab47bc, 0xff3f51b5,
            0xff2196f3, 0xff673ab7, 0xff263238, 0xff795548, 0xff0288d1,
            0xff00897b, 0xff004d40, 0xff37474f, 0xff607d8b, 0xff00bcd4,
            0xff424242, 0xff6200ea, 0xff4a148c, 0xff9e9e9e, 0xff795548,
            0xffd32f2f, 0xff3d5afe, 0xff455a64, 0xff1b5e20, 0xffff6f00,
            0xff673ab7, 0xff7b1fa2, 0xff00c853, 0xff039be5, 0xfff50057,
            0xfff44336, 0xff00897b, 0xffd50000, 0xff006064, 0xff212121, 0xff00bfa5
        };

        GridView grid = new GridView(getActivity().getApplicationContext());

        // Padding and spacing are set only from API 20 onward; older versions keep the grid's
        // defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            grid.setPadding(20, 20, 20, 20);
            grid.setVerticalSpacing(20);
            grid.setHorizontalSpacing(20);
        }

        // The dialog uses the context stored on KeyboardSettingActivityblue, while the grid and
        // adapter use the application context.
        Dialog dialog = new Dialog(KeyboardSettingActivityblue.context);
        grid.setNumColumns(4);
        grid.setGravity(Gravity.CENTER);
        grid.setColumnWidth(2);
        grid.setAdapter(new ColorGridAdapter(getActivity().getApplicationContext(), colors));
        grid.setOnItemClickListener(new SwipeColorItemListener(this, colors, dialog));
        dialog.setTitle("Choose swipe color");
        dialog.setContentView(grid);
        dialog.show();
    }
}
