package core.feather.support.image.edit.shadow.helper;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.jalbenex.photo.background.auto.cut.background.Gamron_fether;

/**
 * Feathers the cut-out's edge off the main thread: its alpha is multiplied by the blurred, inset
 * silhouette from Gamron_fether.buildShadowBitmaps, so the edge fades out over about strength
 * pixels while the inside stays opaque. The result goes into result[0], then the dialog is
 * dismissed and its FeatherDismissListener shows it.
 */
public class FeatherRunnable implements Runnable {
    public final Gamron_fether activity;
    public final Bitmap[] result;
    public final Bitmap bitmap;
    public final int strength;
    public final ProgressDialog dialog;

    public FeatherRunnable(Gamron_fether activity, Bitmap[] result, Bitmap bitmap, int strength, ProgressDialog dialog) {
        this.activity = activity;
        this.result = result;
        this.bitmap = bitmap;
        this.strength = strength;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // buildShadowBitmaps shrinks the silhouette by 2*strength, which must leave at least a pixel.
        int width = Math.min(strength, (Math.min(bitmap.getWidth(), bitmap.getHeight()) - 1) / 2);
        Bitmap feathered = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (width > 0) {
            Bitmap mask = activity.buildShadowBitmaps(feathered, width)[0];
            Paint paint = new Paint();
            // The blurred silhouette is half opaque along the inset edge: doubling its alpha keeps
            // all inside that edge opaque, so only the band outside it fades.
            paint.setColorFilter(new ColorMatrixColorFilter(new float[] {
                    1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 2, 0}));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            new Canvas(feathered).drawBitmap(mask, 0, 0, paint);
        }
        result[0] = feathered;
        dialog.dismiss();
    }
}
