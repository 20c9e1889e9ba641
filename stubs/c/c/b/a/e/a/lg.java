// Stand-in for Google Mobile Ads (c.c.b.a.e.a.lg): wraps the native-ad listener; never calls it, as no ad is served.
package c.c.b.a.e.a;

import c.c.b.a.a.b0.b_2;

public class lg {
    public lg(b_2.c_2 listener) {
    }
}
