// Stand-in for the image loader (c.b.a.b_2): loads a file into an ImageView as a thumbnail, decoded off the main thread.
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class b_2 {

    private static final ExecutorService POOL = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "thumbnail-loader");
            thread.setDaemon(true);
            return thread;
        }
    });

    public final Context a;
    public String b;

    public b_2(Context context) {
        this.a = context;
    }

    public static b_2 d(Context context) {
        return new b_2(context);
    }

    public b_2 j(String path) {
        this.b = path;
        return this;
    }

    /** Decodes the path with its longer side at most the view's laid-out size (half the screen width if unknown) and shows it. */
    public void u(final ImageView view) {
        final String path = this.b;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int size = params == null ? 0 : Math.max(params.width, params.height);
        final int maxSize = size > 0 ? size : this.a.getResources().getDisplayMetrics().widthPixels / 2;
        final Handler handler = new Handler(Looper.getMainLooper());
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = c.e.a.b.a_2.k(path, maxSize, true);
                if (bitmap != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        });
    }
}
