package app.promo.dialogs.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import app.image.utils.bitmap.BitmapUtils;

/**
 * The loupe: while a stroke is drawn it shows the picture around the brush, twice enlarged, in a circle at the top left.
 */
public class ShaderOverlayView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG), ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap source;
    private float x, y, radius;

    public ShaderOverlayView(Context context) {
        super(context);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.WHITE);
        ring.setStrokeWidth(BitmapUtils.dpToPx(context, 2));
    }

    /** Shows the area of bitmap around (x, y) with the brush radius marked; a null bitmap hides the loupe. */
    public void show(Bitmap bitmap, float x, float y, float radius) {
        this.source = bitmap;
        this.x = x;
        this.y = y;
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (source == null) {
            return;
        }
        float r = BitmapUtils.dpToPx(getContext(), 60), c = r * 1.25f;
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        matrix.setScale(2, 2);
        matrix.postTranslate(c - 2 * x, c - 2 * y);
        shader.setLocalMatrix(matrix);
        // Grey shows through where the picture is erased.
        paint.setShader(null);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(c, c, r, paint);
        paint.setShader(shader);
        canvas.drawCircle(c, c, r, paint);
        canvas.drawCircle(c, c, r, ring);
        canvas.drawCircle(c, c, 2 * radius, ring);
    }
}
