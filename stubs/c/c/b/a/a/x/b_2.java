// Stand-in for Google Mobile Ads (c.c.b.a.a.x.b_2, initialisation status): never produced, as initialisation never completes.
package c.c.b.a.a.x;

public interface b_2 {
}
