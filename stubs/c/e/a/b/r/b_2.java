// Stand-in for the image loader (r.b_2): the default loading listener, which ignores every event.
package c.e.a.b.r;

public class b_2 {
}
