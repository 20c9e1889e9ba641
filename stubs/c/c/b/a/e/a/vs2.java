// Stand-in for Google Mobile Ads (c.c.b.a.e.a.vs2): wraps the ad listener; never calls it.
package c.c.b.a.e.a;

import com.google.android.gms.ads.AdListener;

public class vs2 {
    public vs2(AdListener adListener) {
    }
}
