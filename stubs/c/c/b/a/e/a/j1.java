// Stand-in for Google Mobile Ads (c.c.b.a.e.a.j1): ad request builder; collects keywords.
package c.c.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

public class j1 {
    public final List<String> d = new ArrayList<>();
}
