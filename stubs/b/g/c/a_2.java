// Stand-in for AndroidX Core (b.g.c.a_2, obfuscated ContextCompat): checks a permission through the served ContextCompat.
package b.g.c;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a_2 {

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
