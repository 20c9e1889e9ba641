// Stand-in for Google Mobile Ads (c.c.b.a.a.i, banner view): an empty view; loads do nothing, so no ad shows.
package c.c.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;

public class i extends FrameLayout {
    public i(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g_2 adSize) {
    }

    public void b(f_2 request) {
    }

    public void loadAd(AdRequest request) {
    }

    /** Destroy. */
    public void a() {
    }

    /** Resume. */
    public void c() {
    }

    /** Pause. */
    public void d() {
    }
}
