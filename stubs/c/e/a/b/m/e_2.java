// Stand-in for the image loader (m.e_2): a target size, width a by height b.
package c.e.a.b.m;

public class e_2 {

    public final int a;
    public final int b;

    public e_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
