// Stand-in for the colour-picker library's selection listener (not served by any registry here):
// told each colour the user taps before pressing ok.
package com.a.a;

public interface g {
    void a(int color);
}
