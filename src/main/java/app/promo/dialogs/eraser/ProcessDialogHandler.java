package app.promo.dialogs.eraser;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalbenex.photo.background.auto.cut.background.erasemain.Gamron_auto_bg_eraser;

/**
 * Closes the processing dialog on the main thread once EraserView.ProcessCallback has taken the result, unless the
 * activity's window is gone.
 */
public class ProcessDialogHandler extends Handler {

    public final Gamron_auto_bg_eraser activity;
    public final ProgressDialog dialog;

    public ProcessDialogHandler(Gamron_auto_bg_eraser activity, ProgressDialog dialog) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!activity.isDestroyed() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
