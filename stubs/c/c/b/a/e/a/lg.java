// Stand-in for Google Mobile Ads (c.c.b.a.e.a.lg): wraps the native-ad listener; never calls it, as no ad is served.
package c.c.b.a.e.a;

import com.google.android.gms.ads.nativead.NativeAd;

public class lg {
    public lg(NativeAd.OnNativeAdLoadedListener listener) {
    }
}
