// Stand-in for Google Mobile Ads (c.c.b.a.a.r, video controller): there is never video content.
package c.c.b.a.a;

public class r {

    /** Video lifecycle callbacks; never called. */
    public static abstract class a_2 {
        public void a() {
        }
    }

    public boolean a() {
        return false;
    }

    public void b(a_2 callbacks) {
    }
}
