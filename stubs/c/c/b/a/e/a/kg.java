// Stand-in for Google Mobile Ads (c.c.b.a.e.a.kg): native ad with its assets; never created, as no ad is served.
package c.c.b.a.e.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class kg extends NativeAd {

    /** The ad's text assets. */
    public interface Assets {
        String c() throws RemoteException;
    }

    /** The ad's icon. */
    public static class Icon {
        public Drawable b_4;
    }

    public Assets a;
    public Icon c_4;
}
