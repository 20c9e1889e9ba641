// Stand-in for the image loader (h): what one load needs - uri, view, target size, cache key, options, listener, lock.
package c.e.a.b;

import java.util.concurrent.locks.ReentrantLock;

public class h {

    public final String a;
    public final c.e.a.b.q.b_2 b;
    public final c.e.a.b.m.e_2 c;
    public final String d;
    public final c_2 e;
    public final c.e.a.b.r.b_2 f;
    public final Object g;
    public final ReentrantLock h;

    public h(String uri, c.e.a.b.q.b_2 imageAware, c.e.a.b.m.e_2 targetSize, String cacheKey, c_2 options,
            c.e.a.b.r.b_2 listener, Object progressListener, ReentrantLock lock) {
        this.a = uri;
        this.b = imageAware;
        this.c = targetSize;
        this.d = cacheKey;
        this.e = options;
        this.f = listener;
        this.g = progressListener;
        this.h = lock;
    }
}
