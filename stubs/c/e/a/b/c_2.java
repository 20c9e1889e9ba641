// Stand-in for the image loader (c_2): display options - placeholder images, optional bitmap processor, displayer, sync flag.
package c.e.a.b;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.function.UnaryOperator;

public class c_2 {

    /** Image resource shown while loading, when the uri is empty, when loading fails. */
    public int a;
    public int b;
    public int c_4;
    /** Drawables used when the matching resource id is 0. */
    public Drawable d;
    public Drawable e;
    /** Clear the view before loading when there is no loading image. */
    public boolean g;
    /** Applied to a cached bitmap before it is shown; null shows it as it is. */
    public UnaryOperator<Bitmap> p;
    public a_2 q = new a_2();
    /** Run the load on the calling thread. */
    public boolean s;

    /** Shows a bitmap in the wrapped view. */
    public static class a_2 {
        public void a(Bitmap bitmap, c.e.a.b.q.b_2 imageAware) {
            ImageView view = imageAware.a.get();
            if (view != null) {
                view.setImageBitmap(bitmap);
            }
        }
    }

    public static class b_2 {
        public int a;
        public int b;
        public int c_4;

        public c_2 a() {
            c_2 options = new c_2();
            options.a = this.a;
            options.b = this.b;
            options.c_4 = this.c_4;
            return options;
        }
    }
}
