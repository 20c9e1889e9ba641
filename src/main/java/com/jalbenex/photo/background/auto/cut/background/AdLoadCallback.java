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
    public final Gamron_landscap activity;

    public AdLoadCallback(Gamron_landscap activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("interstitialAd==>", loadAdError.b);
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object interstitialAd) {
        InterstitialAd interstitialAd2 = (InterstitialAd) interstitialAd;
        this.activity.interstitialAd = interstitialAd2;
        Log.i("interstitialAd==>", "onAdLoaded");
        interstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void a() {
                activity.interstitialAd = null;
                GlobalAppData.isAdShowing = false;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                activity.interstitialAd = null;
            }
        });
    }
}
