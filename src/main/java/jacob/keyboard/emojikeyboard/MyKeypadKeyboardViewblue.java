/*
 * Lays out the keypad as a vertical LinearLayout of horizontal rows. The Keyboard is parsed once
 * in the constructor. rebuildKeys runs at construction and again each time the keypad shows for an
 * editor, and each time it recreates every button so that it takes the current
 * AppSettings.textColor.
 */
package jacob.keyboard.emojikeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The keypad: one Button per key of the 4x4 keyboard XML, four to a row, each typing its label
 * into {@link #inputConnection}.
 */
public class MyKeypadKeyboardViewblue extends LinearLayout {
    InputConnection inputConnection;
    private final Keyboard keyboard;

    public MyKeypadKeyboardViewblue(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.keypad_bg));
        keyboard = new Keyboard(context, R.xml.keypad);
        rebuildKeys();
    }

    /** Makes the buttons anew from the keys, in the current text colour. */
    void rebuildKeys() {
        // Clears the previous rows first. rebuildKeys runs on every showing, so without this the
        // new rows would pile up under the old ones.
        removeAllViews();
        List<Keyboard.Key> keys = keyboard.getKeys();
        LinearLayout row = null;
        for (int i = 0; i < keys.size(); i++) {
            Keyboard.Key key = keys.get(i);
            // Rows start at i = 0, 4, 8 and 12, so row is always set before its first use. For
            // example, i = 5 goes into the row made at i = 4.
            if (i % 4 == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            Button button = new Button(getContext());
            button.setText(key.label);
            button.setTextColor(AppSettings.textColor);
            button.setBackgroundResource(R.drawable.keypad_key);
            button.setOnClickListener(clickListener(i + 1, button, key));
            // Width 0 with weight 1 splits each row's width evenly among its buttons; the height
            // is the key's own.
            row.addView(button, new LinearLayout.LayoutParams(0, key.height, 1));
        }
    }

    /** Follows the service's current connection. */
    void updateState() {
        // Reads the static service instance, so SimpleGreenIME.onCreate must have run first. It is
        // refreshed on each showing because each editor has its own connection.
        inputConnection = SimpleGreenIME.instance.getCurrentInputConnection();
    }

    /**
     * n is the 1-based key position, so n = 6 gets KeypadKeyClickListener6, and 16 or higher falls
     * to the default.
     */
    private View.OnClickListener clickListener(int n, Button button, Keyboard.Key key) {
        switch (n) {
            case 1: return new KeypadKeyClickListener1(this, button, key);
            case 2: return new KeypadKeyClickListener2(this, button, key);
            case 3: return new KeypadKeyClickListener3(this, button, key);
            case 4: return new KeypadKeyClickListener4(this, button, key);
            case 5: return new KeypadKeyClickListener5(this, button, key);
            case 6: return new KeypadKeyClickListener6(this, button, key);
            case 7: return new KeypadKeyClickListener7(this, button, key);
            case 8: return new KeypadKeyClickListener8(this, button, key);
            case 9: return new KeypadKeyClickListener9(this, button, key);
            case 10: return new KeypadKeyClickListener10(this, button, key);
            case 11: return new KeypadKeyClickListener11(this, button, key);
            case 12: return new KeypadKeyClickListener12(this, button, key);
            case 13: return new KeypadKeyClickListener13(this, button, key);
            case 14: return new KeypadKeyClickListener14(this, button, key);
            case 15: return new KeypadKeyClickListener15(this, button, key);
            default: return new KeypadKeyClickListener16(this, button, key);
        }
    }
}
