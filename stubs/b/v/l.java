// Stand-in for Google Mobile Ads (b.v.l): its internal null check and logging helpers.
package b.v;

import android.util.Log;

public final class l {
    private static final String TAG = "Ads";

    private l() {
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
