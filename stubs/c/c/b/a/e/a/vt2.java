// Stand-in for Google Mobile Ads (c.c.b.a.e.a.vt2): makes the native-ad loader builder for an ad unit.
package c.c.b.a.e.a;

import android.content.Context;

public class vt2 {
    public vt2(yt2 clientFactory, Context context, String adUnitId, hd adapterCreator) {
    }

    public q d(Context context, boolean remote) {
        return new q();
    }
}
