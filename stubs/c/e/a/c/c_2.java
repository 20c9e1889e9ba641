// Stand-in for the image loader (c.c_2): debug log with a format string.
package c.e.a.c;

import android.util.Log;

public class c_2 {

    public static void a(String format, Object... args) {
        Log.d("ImageLoader", String.format(format, args));
    }
}
