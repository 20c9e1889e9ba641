// Stand-in for Google Mobile Ads (c.c.b.a.a.f_2, ad request): an empty request built from its builder.
package c.c.b.a.a;

public class f_2 {

    public static class a_2 {
    }

    public f_2(a_2 builder) {
    }
}
