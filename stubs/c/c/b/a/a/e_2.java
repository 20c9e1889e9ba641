// Stand-in for Google Mobile Ads (c.c.b.a.a.e_2, ad loader): holds its context, request builder and loader, which loads nothing.
package c.c.b.a.a;

import android.content.Context;

import c.c.b.a.e.a.ct2;
import c.c.b.a.e.a.y1;

public class e_2 {
    public final ct2 a;
    public final Context b_4;
    public final y1 c;

    public e_2(Context context, y1 loader, ct2 requests) {
        this.b_4 = context;
        this.c = loader;
        this.a = requests;
    }
}
