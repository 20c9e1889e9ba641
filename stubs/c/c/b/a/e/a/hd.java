// Stand-in for Google Mobile Ads (c.c.b.a.e.a.hd): adapter creator; nothing to create.
package c.c.b.a.e.a;

public class hd {
}
