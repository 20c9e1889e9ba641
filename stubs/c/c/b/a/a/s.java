// Stand-in for Google Mobile Ads (c.c.b.a.a.s, video options): built from its builder and ignored.
package c.c.b.a.a;

public class s {

    public static class a_2 {
        public boolean a;
    }

    public s(a_2 builder) {
    }
}
