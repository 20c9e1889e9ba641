/*
 * Handles the full-screen lifecycle of an interstitial loaded for a Gamron_portrait activity,
 * reaching that activity through the load callback that attached it.
 */
package app.promo.dialogs;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalbenex.photo.background.auto.cut.background.photogallery.GlobalAppData;

public class PortraitInterstitialCallback extends FullScreenContentCallback {

    public final PortraitInterstitialLoadCallback loader;

    public PortraitInterstitialCallback(PortraitInterstitialLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Drops the activity's reference to the finished ad and resets the shared flag that marks
        // an ad as on screen.
        this.loader.activity.interstitialAd = null;
        GlobalAppData.isAdShowing = false;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only the reference is cleared on this path; isAdShowing is left unchanged.
        this.loader.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
