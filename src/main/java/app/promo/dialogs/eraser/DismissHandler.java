/*
 * Bridges a dialog's closing to the eraser activity: however the dialog closes, onDismiss calls
 * setupEditor.
 */
package app.promo.dialogs.eraser;

import android.content.DialogInterface;

import com.jalbenex.photo.background.auto.cut.background.erasemain.Gamron_auto_bg_eraser;

/**
 * Opens the editor once the loading dialog has closed.
 */
public class DismissHandler implements DialogInterface.OnDismissListener {

    public final Gamron_auto_bg_eraser activity;

    public DismissHandler(Gamron_auto_bg_eraser activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // LoadImageTask dismisses its dialog last, so its results or loadFailed are already set.
        activity.setupEditor();
    }
}
