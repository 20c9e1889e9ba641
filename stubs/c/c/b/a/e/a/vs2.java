// Stand-in for Google Mobile Ads (c.c.b.a.e.a.vs2): wraps the ad listener; never calls it.
package c.c.b.a.e.a;

import c.c.b.a.a.c_2;

public class vs2 {
    public vs2(c_2 adListener) {
    }
}
