// Stand-in for Google Mobile Ads (c.c.b.a.a.z.a_2, interstitial ad): every load fails, so no instance exists.
package c.c.b.a.a.z;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public abstract class a_2 {

    /** Loads an interstitial: none is served, so the callback gets a failure on the main thread. */
    public static void a(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new LoadAdError("No ad to show."));
            }
        });
    }

    /** Shows the ad over the activity. */
    public abstract void d(Activity activity);
}
