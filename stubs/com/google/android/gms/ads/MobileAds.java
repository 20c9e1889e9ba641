// Stand-in for Google Mobile Ads (MobileAds): start-up and request configuration; no ad service is started.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    private MobileAds() {
    }

    /** There is no ad service, so initialisation never completes and the listener is not called. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }

    /** Test devices and tags: nothing to configure without an ad service. */
    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }
}
