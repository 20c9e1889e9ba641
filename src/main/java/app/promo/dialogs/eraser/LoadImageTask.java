package app.promo.dialogs.eraser;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.IOException;
import java.io.InputStream;

import app.image.utils.bitmap.BitmapUtils;

import com.jalbenex.photo.background.auto.cut.background.erasemain.Gamron_auto_bg_eraser;

/**
 * Decodes the picture at the activity's imageUri off the main thread into cutoutBitmap (fitted within the editor's area,
 * screenWidth x maxHeight; a smaller picture as it is), imageWidth, imageHeight and sourceBitmap (with the 42 dp
 * transparent margin of setupEditor, scaled to the screen like the preview), or sets loadFailed; then closes its
 * dialog, whose DismissHandler opens the editor.
 */
public class LoadImageTask implements Runnable {

    public final Gamron_auto_bg_eraser activity;
    public final ProgressDialog dialog;

    public LoadImageTask(Gamron_auto_bg_eraser activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            int width = activity.screenWidth, height = activity.maxHeight;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(options);
            // The largest power-of-two reduction that still leaves the picture at least the size it is fitted to.
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (options.outWidth / (options.inSampleSize * 2) >= width || options.outHeight / (options.inSampleSize * 2) >= height) {
                options.inSampleSize *= 2;
            }
            Bitmap picture = decode(options);
            if (picture == null) {
                throw new IOException("Not a picture: " + activity.imageUri);
            }
            if (picture.getWidth() > width || picture.getHeight() > height) {
                picture = BitmapUtils.scaleBitmap(picture, width, height);
            }
            int pad = BitmapUtils.dpToPx(activity, 42);
            Bitmap padded = Bitmap.createBitmap(picture.getWidth() + pad + pad, picture.getHeight() + pad + pad, Bitmap.Config.ARGB_8888);
            new Canvas(padded).drawBitmap(picture, pad, pad, null);
            Gamron_auto_bg_eraser.cutoutBitmap = picture;
            Gamron_auto_bg_eraser.imageWidth = picture.getWidth();
            Gamron_auto_bg_eraser.imageHeight = picture.getHeight();
            activity.sourceBitmap = BitmapUtils.scaleBitmap(padded, activity.screenWidth, activity.maxHeight);
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            e.printStackTrace();
            activity.loadFailed = true;
        }
        activity.runOnUiThread(dialog::dismiss);
    }

    private Bitmap decode(BitmapFactory.Options options) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(activity.imageUri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
