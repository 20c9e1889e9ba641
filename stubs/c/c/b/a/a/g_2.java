// Stand-in for Google Mobile Ads (c.c.b.a.a.g_2, ad size): a size token for banners that never show.
package c.c.b.a.a;

import android.content.Context;

public class g_2 {
    public static g_2 a(Context context, int widthDp) {
        return new g_2();
    }
}
