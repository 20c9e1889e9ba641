// Stand-in for Google Mobile Ads (c.c.b.a.a.p, request configuration): accepted and ignored.
package c.c.b.a.a;

import java.util.List;

public class p {
    public p(int childDirected, int underAge, String maxContentRating, List<String> testDeviceIds) {
    }
}
