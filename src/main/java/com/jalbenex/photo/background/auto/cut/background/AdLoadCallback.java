/*
 * Receives the result of an interstitial load for a Gamron_landscap and publishes it in that
 * activity's interstitialAd field, so code reading the field finds either a ready ad or null. A
 * successful load also gets a full-screen callback, which sets the field back to null after the ad
 * is dismissed or fails to show.
 */
package com.jalbenex.photo.background.auto.cut.background;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jalbenex.photo.background.auto.cut.background.photogallery.GlobalAppData;

/**
 * Stores the loaded interstitial on the landscape activity, or null when loading fails, and clears
 * it again once the ad is dismissed or fails to show.
 */
public class AdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * The activity whose interstitialAd field every callback here writes.
     */
    public final Gamron_landscap activity;

    public AdLoadCallback(Gamron_landscap activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("interstitialAd==>", loadAdError.getMessage());
        // Writing null on failure also drops any ad stored earlier, so a later null check shows
        // nothing.
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        // The content callback is attached as soon as the ad arrives, before anything can show it.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                activity.interstitialAd = null;
                // Dismissal is where the shared isAdShowing flag, set true when an ad is shown,
                // goes back to false.
                GlobalAppData.isAdShowing = false;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                activity.interstitialAd = null;
            }
        });
    }
}
