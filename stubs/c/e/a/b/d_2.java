// Stand-in for the image loader (d_2): the loader singleton holding configuration, engine and default listener.
package c.e.a.b;

import android.os.Handler;
import android.os.Looper;

public class d_2 {

    private static volatile d_2 instance;

    /** Null until init. */
    public e_2 a;
    public g_2 b;
    public c.e.a.b.r.b_2 c = new c.e.a.b.r.b_2();

    public static d_2 b() {
        if (instance == null) {
            synchronized (d_2.class) {
                if (instance == null) {
                    instance = new d_2();
                }
            }
        }
        return instance;
    }

    /** Results are shown on the main thread. */
    public static Handler a(c_2 options) {
        return new Handler(Looper.getMainLooper());
    }

    /** Sets the configuration (a later call replaces it) and starts the engine. */
    public synchronized void init(e_2 configuration) {
        this.a = configuration;
        if (this.b == null) {
            this.b = new g_2(configuration);
        } else {
            this.b.b = configuration;
        }
    }
}
