// Stand-in for the colour-picker library's wheel-type enum (the library is not served by any
// registry here). The app only names FLOWER; the stand-in palette looks the same for every type.
package com.a.a;

public enum f {
    FLOWER
}
