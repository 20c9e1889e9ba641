// Stand-in for Google Mobile Ads (c.c.b.a.e.a.au2): holds the client factory the native-ad loader builder takes.
package c.c.b.a.e.a;

public class au2 {
    public static final au2 g = new au2();

    public final yt2 b = new yt2();
}
