// Stand-in for Google Mobile Ads (AdLoader): holds its context, request builder and loader, which loads nothing.
package com.google.android.gms.ads;

import android.content.Context;

import c.c.b.a.e.a.ct2;
import c.c.b.a.e.a.y1;

public class AdLoader {
    public final ct2 a;
    public final Context b_4;
    public final y1 c;

    public AdLoader(Context context, y1 loader, ct2 requests) {
        this.b_4 = context;
        this.c = loader;
        this.a = requests;
    }
}
