// Stand-in for Google Mobile Ads (c.c.b.a.a.b0.b_2, native ad): the type of a native ad; none is ever served.
package c.c.b.a.a.b0;

import com.google.android.gms.ads.MediaContent;

public abstract class b_2 {

    /** Native-ad loaded listener; never called, as no ad is served. */
    public interface c_2 {
        void a(b_2 ad);
    }

    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract MediaContent e();

    public abstract String f();

    public abstract Double g();

    public abstract String h();
}
