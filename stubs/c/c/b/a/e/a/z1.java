// Stand-in for Google Mobile Ads (c.c.b.a.e.a.z1): empty fallback loader.
package c.c.b.a.e.a;

public class z1 {
}
