// Stand-in for the ambilwarna colour picker (g.a.a_2, obfuscated AmbilWarnaDialog): wraps the served yuku.ambilwarna.AmbilWarnaDialog; OK reports the colour, cancel reports nothing picked.
package g.a;

import android.app.AlertDialog;
import android.content.Context;

import yuku.ambilwarna.AmbilWarnaDialog;

public class a_2 {

    /** Receives the picked colour (a) or the cancel (b). */
    public interface h {
        void a(a_2 dialog, int color);

        void b(a_2 dialog);
    }

    /** The dialog to show. */
    public final AlertDialog a;

    public a_2(Context context, int color, boolean supportsAlpha, final h listener) {
        AmbilWarnaDialog picker = new AmbilWarnaDialog(context, color, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int picked) {
                listener.a(a_2.this, picked);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                listener.b(a_2.this);
            }
        });
        this.a = picker.getDialog();
    }
}
