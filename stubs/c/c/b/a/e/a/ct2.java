// Stand-in for Google Mobile Ads (c.c.b.a.e.a.ct2): passes the request on unchanged to the loader.
package c.c.b.a.e.a;

import android.content.Context;

public class ct2 {
    public static final ct2 a = new ct2();

    public k1 a(Context context, k1 request) {
        return request;
    }
}
