// Stand-in for Google Mobile Ads (FullScreenContentCallback): full-screen ad callbacks; never called, as no ad shows.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    /** Dismissed. */
    public void a() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /** Shown. */
    public void c() {
    }
}
