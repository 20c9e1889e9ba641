// Stand-in for Google Mobile Ads (c.c.b.a.a.c_2, ad listener): callbacks with empty defaults; never called here.
package c.c.b.a.a;

public abstract class c_2 {
    public void c(m error) {
    }
}
