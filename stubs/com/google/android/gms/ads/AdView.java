// Stand-in for Google Mobile Ads (AdView): an empty banner view that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;

import c.c.b.a.a.i;

public class AdView extends i {
    public AdView(Context context) {
        super(context);
    }
}
