// Stand-in for the colour-picker library's ok listener (not served by any registry here): gets
// the dialog, the chosen colour, and the chosen colour again in the array.
package com.a.a.a;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int color, Integer[] allColors);
}
