// Stand-in for Google Mobile Ads (FullScreenContentCallback): full-screen ad callbacks; never called, as no ad shows.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
