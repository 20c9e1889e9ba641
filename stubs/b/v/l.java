// Stand-in for Google Mobile Ads (b.v.l): start-up and logging helpers; no ad service is started.
package b.v;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import c.c.b.a.a.p;
import c.c.b.a.a.x.c_2;

public final class l {
    private static final String TAG = "Ads";

    private l() {
    }

    /** Initialisation: there is no ad service, so it never completes and the listener is not called. */
    public static void z(Context context, c_2 listener) {
    }

    public static void z(Context context, OnInitializationCompleteListener listener) {
    }

    /** Request configuration (test devices): nothing to configure without an ad service. */
    public static void P(p configuration) {
    }

    public static <T> T h(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void j3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void W2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
