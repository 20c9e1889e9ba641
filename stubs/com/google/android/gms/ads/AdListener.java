// Stand-in for Google Mobile Ads (AdListener): callbacks with empty defaults; never called here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
