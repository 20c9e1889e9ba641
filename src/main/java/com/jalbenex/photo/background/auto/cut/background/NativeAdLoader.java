package com.jalbenex.photo.background.auto.cut.background;

import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.util.StringUtils;

/**
 * Builds a fresh adaptive banner for the landscape sticker dialog, sized to its container, and
 * starts loading it.
 */
public class NativeAdLoader implements Runnable {

    public final Gamron_landscap activity;

    public NativeAdLoader(Gamron_landscap activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adView = new AdView(activity);
        activity.adView.setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));
        // Clears the container first so a second run replaces the banner instead of stacking one.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);
        DisplayMetrics s = StringUtils.getDisplayMetrics(activity.getWindowManager().getDefaultDisplay());
        // The container reports width 0 before layout, so the screen width is used instead.
        float ad = (float) activity.adContainer.getWidth();
        if (ad == 0.0f) {
            ad = (float) s.widthPixels;
        }
        int adWidth = (int) (ad / s.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        activity.adView.setAdSize(adSize);
        activity.adView.loadAd(new AdRequest(new AdRequest.Builder()));
    }

}
