/*
 * Receives the result of an interstitial load for a Gamron_mygalley activity. A loaded ad is
 * stored in the activity's interstitialAd field and given a MygalleryInterstitialCallback, while a
 * failure sets that field to null.
 */
package app.promo.dialogs;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jalbenex.photo.background.auto.cut.background.Gamron_mygalley;

public class MygalleryInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Gamron_mygalley activity;

    public MygalleryInterstitialLoadCallback(Gamron_mygalley activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("interstitialAd==>", loadAdError.getMessage());
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        // The callback gets this loader so its handlers can later clear the same activity field.
        interstitialAd.setFullScreenContentCallback(new MygalleryInterstitialCallback(this));
    }

}
