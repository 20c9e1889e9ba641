// Stand-in for a decode helper (a_2) in the image loader's obfuscated package that is no member of Universal Image Loader: decodes a file path with BitmapFactory, scaled down to a maximum size.
package c.e.a.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class a_2 {

    /** Decodes the picture at path (plain or file://) so that its longer side is at most maxSize; filter smooths the scaling. Null when unreadable. */
    public static Bitmap k(String path, int maxSize, boolean filter) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        c(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = b(longer, longer, maxSize, maxSize);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = c(path, options);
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

    /** Largest power of two that keeps both sides at least the target. */
    static int b(int width, int height, int targetWidth, int targetHeight) {
        int sample = 1;
        while (targetWidth > 0 && targetHeight > 0 && width / (sample * 2) >= targetWidth && height / (sample * 2) >= targetHeight) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap c(String uri, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(uri.startsWith("file://") ? uri.substring(7) : uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException ex) {
            return null;
        }
    }
}
