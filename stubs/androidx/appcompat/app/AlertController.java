// Stand-in for AndroidX AppCompat (AlertController): holds only the alert dialog parameters (b_2) that b.b.c.h.a_2 builds a framework dialog from.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    /** Dialog parameters: message, cancelable, positive and negative button texts and listeners. */
    public static class b_2 {
        public CharSequence f;
        public boolean k;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
    }
}
