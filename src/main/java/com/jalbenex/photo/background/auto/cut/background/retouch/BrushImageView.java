package com.jalbenex.photo.background.auto.cut.background.retouch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Lies over the picture and draws the brush: a ring of the brush's radius where the stroke lands,
 * offset pixels above the finger at centerX, centerY, and a dot under the finger.
 */
public class BrushImageView extends View {
    public float centerX;
    public float centerY;
    public float radius;
    public float offset;
    /** The touch offset the offset slider last applied (see BrushSizeSeekListener). */
    public float diameter;
    public int MODE;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.RED);
    }

    public void setMODE(int mode) {
        MODE = mode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // CutCutActivity's drawing modes show the brush: 1 erase, 3 restore, 4 threshold.
        if (MODE != 1 && MODE != 3 && MODE != 4) {
            return;
        }
        canvas.drawCircle(centerX, centerY - offset, radius, paint);
        canvas.drawCircle(centerX, centerY, 4, paint);
    }
}
