// Stand-in for the image loader (c.a_2): the "no size given" target size.
package c.e.a.c;

import c.e.a.b.m.e_2;

public class a_2 {

    public static final e_2 a = new e_2(0, 0);
}
