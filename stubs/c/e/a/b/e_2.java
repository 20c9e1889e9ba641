// Stand-in for the image loader (e_2): configuration - resources, memory cache, default display options.
package c.e.a.b;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.LruCache;

public class e_2 {

    public final Resources a;
    public final a_2 i = new a_2((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8));
    public final c_2 m = new c_2.b_2().a();

    public e_2(Context context) {
        this.a = context.getResources();
    }

    /** Memory cache sized in bytes. */
    public static class a_2 extends LruCache<String, Bitmap> {
        public a_2(int maxBytes) {
            super(maxBytes);
        }

        public Bitmap a(String key) {
            return get(key);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            return Math.max(1, value.getByteCount());
        }
    }
}
