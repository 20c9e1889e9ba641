// Stand-in for Google Mobile Ads (InterstitialAd): an interstitial ad; never created, as every load fails.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.FullScreenContentCallback;

import c.c.b.a.a.z.a_2;

public abstract class InterstitialAd extends a_2 {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
