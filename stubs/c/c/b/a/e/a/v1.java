// Stand-in for Google Mobile Ads (c.c.b.a.e.a.v1): media content of a native ad; has no video.
package c.c.b.a.e.a;

import c.c.b.a.a.r;

public class v1 {
    public r a() {
        return new r();
    }
}
