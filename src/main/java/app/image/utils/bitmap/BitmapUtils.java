package app.image.utils.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

/**
 * Bitmap helpers of the background eraser.
 */
public class BitmapUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Scales up or down, keeping the aspect ratio, to the largest size that fits within width x height.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        float f = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * f)), Math.max(1, Math.round(bitmap.getHeight() * f)), true);
    }

    public static Bitmap loadResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static Bitmap loadScaledResource(Context context, int resId, int width, int height) {
        return scaleBitmap(loadResource(context, resId), width, height);
    }

    /**
     * Returns the picture's colours with its alpha multiplied by the mask's alpha; the mask is stretched to the picture's size.
     */
    public static Bitmap applyMask(Bitmap picture, Bitmap mask) {
        Bitmap result = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(picture, 0, 0, null);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, null, new Rect(0, 0, picture.getWidth(), picture.getHeight()), paint);
        return result;
    }
}
