// Stand-in for the image loader (q.b_2): wraps an ImageView weakly; gives its id, sets drawables, reads its max size.
package c.e.a.b.q;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class b_2 {

    public final WeakReference<ImageView> a;
    /** Use the laid-out size of the view. */
    public boolean b = true;

    public b_2(ImageView view) {
        this.a = new WeakReference<>(view);
    }

    /** Key of the view in the engine's map. */
    public int a() {
        ImageView view = this.a.get();
        return view == null ? super.hashCode() : view.hashCode();
    }

    public boolean b(Drawable drawable) {
        ImageView view = this.a.get();
        if (view == null) {
            return false;
        }
        view.setImageDrawable(drawable);
        return true;
    }

    /** Whether the view is gone. */
    public boolean d() {
        return this.a.get() == null;
    }

    /** The view's private int field (mMaxWidth, mMaxHeight); 0 when absent or unbounded. */
    public static int c(ImageView view, String fieldName) {
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int value = field.getInt(view);
            return value > 0 && value < Integer.MAX_VALUE ? value : 0;
        } catch (Exception ex) {
            return 0;
        }
    }
}
