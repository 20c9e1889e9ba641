// Stand-in for AndroidX AppCompat (b.b.c.h, obfuscated AlertDialog): its builder a_2 turns AlertController.b_2 params into a framework AlertDialog.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class h {

    /** Builder: fill the params in {@link #a}, then {@link #a()} makes the dialog. */
    public static class a_2 {
        private final Context context;
        public final AlertController.b_2 a = new AlertController.b_2();

        public a_2(Context context) {
            this.context = context;
        }

        public AlertDialog a() {
            return new AlertDialog.Builder(context)
                    .setMessage(a.f)
                    .setCancelable(a.k)
                    .setPositiveButton(a.g, a.h)
                    .setNegativeButton(a.i, a.j)
                    .create();
        }
    }
}
