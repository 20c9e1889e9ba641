// Stand-in for Google Mobile Ads (c.c.b.a.a.x.c_2, initialisation listener): never called here.
package c.c.b.a.a.x;

public interface c_2 {
    void a(b_2 initializationStatus);
}
