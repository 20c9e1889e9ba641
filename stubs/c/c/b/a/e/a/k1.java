// Stand-in for Google Mobile Ads (c.c.b.a.e.a.k1): ad request built from j1; nothing is sent.
package c.c.b.a.e.a;

public class k1 {
    public k1(j1 builder) {
    }
}
