// Stand-in for Google Mobile Ads (c.c.b.a.e.a.yt2): client factory; nothing to connect to.
package c.c.b.a.e.a;

public class yt2 {
}
