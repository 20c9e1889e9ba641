// Stand-in for the image loader (j): loads one image (memory cache, else decode and cache) and has it displayed.
package c.e.a.b;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

public class j implements Runnable {

    public final g_2 a;
    public final h b;
    public final Handler c;

    public j(g_2 engine, h info, Handler handler) {
        this.a = engine;
        this.b = info;
        this.c = handler;
    }

    @Override
    public void run() {
        final e_2 configuration = this.a.b;
        Bitmap bitmap;
        this.b.h.lock();
        try {
            bitmap = configuration.i.a(this.b.d);
            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = a_2.a(configuration.a, this.b.a, this.b.c.a, this.b.c.b);
                if (bitmap != null) {
                    configuration.i.put(this.b.d, bitmap);
                }
            }
        } catch (RuntimeException ex) {
            Log.w("ImageLoader", "Cannot load image " + this.b.a, ex);
            bitmap = null;
        } finally {
            this.b.h.unlock();
        }
        if (bitmap != null) {
            new l(this.a, bitmap, this.b, this.c).run();
        } else if (this.b.e.c_4 != 0) {
            final c.e.a.b.q.b_2 imageAware = this.b.b;
            final int failRes = this.b.e.c_4;
            this.c.post(new Runnable() {
                @Override
                public void run() {
                    imageAware.b(configuration.a.getDrawable(failRes, null));
                }
            });
        }
    }
}
