// Stand-in for the image loader (g_2): the engine - executors, view-to-key map, one lock per image uri.
package c.e.a.b;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.locks.ReentrantLock;

public class g_2 {

    private static final ThreadFactory DAEMON = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "image-loader");
            thread.setDaemon(true);
            return thread;
        }
    };

    public e_2 b;
    /** Task executor, made by a(); distributor executor. */
    public ExecutorService c_4;
    public final ExecutorService d = Executors.newCachedThreadPool(DAEMON);
    /** View id to the cache key it waits for. */
    public final Map<Integer, String> e = new ConcurrentHashMap<>();
    public final Map<String, ReentrantLock> f = new ConcurrentHashMap<>();

    public g_2(e_2 configuration) {
        this.b = configuration;
    }

    /** Makes the task executor on first use. */
    public synchronized void a() {
        if (this.c_4 == null || this.c_4.isShutdown()) {
            this.c_4 = Executors.newFixedThreadPool(3, DAEMON);
        }
    }
}
