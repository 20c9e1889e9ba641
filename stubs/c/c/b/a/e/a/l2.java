// Stand-in for Google Mobile Ads (c.c.b.a.e.a.l2): video options in the form the native-ad options take.
package c.c.b.a.e.a;

import com.google.android.gms.ads.VideoOptions;

public class l2 {
    public l2(VideoOptions videoOptions) {
    }
}
