/*
 * Creates a fresh AdView on the activity and makes it the container's only child. It sizes the
 * view as an anchored adaptive banner matching the container width in dp, then loads a request.
 */
package app.promo.dialogs;

import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalbenex.photo.background.auto.cut.background.Gamron_portrait;
import com.jalbenex.photo.background.auto.cut.background.R;

import java.util.Objects;

import app.util.StringUtils;

public class BannerAdSetupTask implements Runnable {

    public final Gamron_portrait activity;

    public BannerAdSetupTask(Gamron_portrait activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int i = Gamron_portrait.NONE;
        Objects.requireNonNull(activity);
        activity.adView = new AdView(activity);
        activity.adView.setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));
        // Clearing first stops repeated runs from stacking banners in the container.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);
        DisplayMetrics s = StringUtils.getDisplayMetrics(activity.getWindowManager().getDefaultDisplay());
        float density = s.density;
        float ad = (float) activity.adContainer.getWidth();
        // Zero means the container has not been laid out yet.
        if (ad == 0.0f) {
            ad = (float) s.widthPixels;
        }
        // banner width in dp, falling back to the screen width before layout
        int adWidth = (int) (ad / density);
        // Example: 1080 px at density 2.75 gives 392.7, which the cast truncates to 392 dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        activity.adView.setAdSize(adSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        // The unit id and the size are set first because loading needs both.
        activity.adView.loadAd(adRequest);
    }

}
