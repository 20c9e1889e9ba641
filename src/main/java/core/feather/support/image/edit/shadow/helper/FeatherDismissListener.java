package core.feather.support.image.edit.shadow.helper;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.jalbenex.photo.background.auto.cut.background.Gamron_fether;

/**
 * Shows the bitmap FeatherRunnable left in result[0] as the preview once its progress dialog is
 * dismissed.
 */
public class FeatherDismissListener implements DialogInterface.OnDismissListener {
    public final Gamron_fether activity;
    public final Bitmap[] result;

    public FeatherDismissListener(Gamron_fether activity, Bitmap[] result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Gamron_fether.previewBitmap = result[0];
        activity.imageView.setImageBitmap(result[0]);
    }
}
