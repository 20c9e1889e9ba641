// Stand-in for AndroidX Core (b.g.b.a_2, obfuscated ActivityCompat): asks for runtime permissions through the served ActivityCompat.
package b.g.b;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class a_2 {

    public static void c(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
