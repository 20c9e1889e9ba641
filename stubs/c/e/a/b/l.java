// Stand-in for the image loader (l): shows a loaded bitmap on the main thread if the view still waits for it.
package c.e.a.b;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class l implements Runnable {

    public final g_2 a;
    public final Bitmap b;
    public final h c;
    public final Handler d;

    public l(g_2 engine, Bitmap bitmap, h info, Handler handler) {
        this.a = engine;
        this.b = bitmap;
        this.c = info;
        this.d = handler;
    }

    @Override
    public void run() {
        final c_2 options = this.c.e;
        final c.e.a.b.q.b_2 imageAware = this.c.b;
        final String cacheKey = this.c.d;
        final Bitmap bitmap = options.p != null ? options.p.apply(this.b) : this.b;
        Runnable display = new Runnable() {
            @Override
            public void run() {
                Integer viewId = Integer.valueOf(imageAware.a());
                // A view that was handed another image since (or is gone) is left alone.
                if (imageAware.a.get() != null && cacheKey.equals(a.e.get(viewId))) {
                    a.e.remove(viewId);
                    options.q.a(bitmap, imageAware);
                }
            }
        };
        if (Looper.myLooper() == this.d.getLooper()) {
            display.run();
        } else {
            this.d.post(display);
        }
    }
}
