// Stand-in for the image loader (a_2): decodes drawable:// resources and file paths with BitmapFactory, scaled down to a target size.
package c.e.a.b;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class a_2 {

    public static final String DRAWABLE = "drawable://";

    /** Decodes the picture at path (plain or file://) so that its longer side is at most maxSize; filter smooths the scaling. Null when unreadable. */
    public static Bitmap k(String path, int maxSize, boolean filter) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        c(null, path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = b(longer, longer, maxSize, maxSize);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = c(null, path, options);
        if (bitmap == null) {
            return null;
        }
        longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSize) {
            return bitmap;
        }
        float scale = maxSize / (float) longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), filter);
    }

    /** Decodes a drawable://<id> or file uri, sampled down while it stays at least width x height. Null when unreadable. */
    public static Bitmap a(Resources resources, String uri, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        c(resources, uri, options);
        options.inSampleSize = b(options.outWidth, options.outHeight, width, height);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = c(resources, uri, options);
        if (bitmap == null && uri.startsWith(DRAWABLE)) {
            // Not a bitmap file (e.g. a shape): draw the drawable at its own size or the target size.
            Drawable drawable = resources.getDrawable(Integer.parseInt(uri.substring(DRAWABLE.length())), null);
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, width);
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, height);
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    /** Largest power of two that keeps both sides at least the target. */
    static int b(int width, int height, int targetWidth, int targetHeight) {
        int sample = 1;
        while (targetWidth > 0 && targetHeight > 0 && width / (sample * 2) >= targetWidth && height / (sample * 2) >= targetHeight) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap c(Resources resources, String uri, BitmapFactory.Options options) {
        if (uri.startsWith(DRAWABLE)) {
            return BitmapFactory.decodeResource(resources, Integer.parseInt(uri.substring(DRAWABLE.length())), options);
        }
        try (InputStream in = new FileInputStream(uri.startsWith("file://") ? uri.substring(7) : uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException ex) {
            return null;
        }
    }
}
