// Stand-in for Google Mobile Ads (AdSize): an adaptive banner size token for banners that never show.
package com.google.android.gms.ads;

import android.content.Context;

import c.c.b.a.a.g_2;

public class AdSize extends g_2 {
    public static AdSize a(Context context, int widthDp) {
        return new AdSize();
    }
}
