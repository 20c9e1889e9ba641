package com.jalbenex.photo.background.auto.cut.background.retouch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows its bitmap through a matrix: fitted and centred by setZoom, then zoomed and moved with two
 * fingers (and moved with one finger once setPan(true)). getCurrentZoom and getTransForm give the
 * matrix's scale and translation, so a view point (x, y) is bitmap point
 * ((x - trans.x) / zoom, (y - trans.y) / zoom).
 */
public class TouchImageView extends ImageView {
    public Matrix matrix = new Matrix();
    public float zoom = 1f, focusX = 0.5f, focusY = 0.5f;
    public boolean relative = true, pan;
    public float lastX, lastY, lastSpan;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // One drawable unit per bitmap pixel, whatever the bitmap's density.
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bm);
        drawable.setTargetDensity(bm.getDensity());
        setImageDrawable(drawable);
        applyZoom();
    }

    /**
     * Scales by zoom (times the scale that fits the whole bitmap in the view when relative) and
     * centres the bitmap point at focusX, focusY (fractions of its width and height).
     */
    public void setZoom(float zoom, float focusX, float focusY, boolean relative) {
        this.zoom = zoom;
        this.focusX = focusX;
        this.focusY = focusY;
        this.relative = relative;
        applyZoom();
    }

    public void applyZoom() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0) {
            return; // onSizeChanged applies it once the view has a size
        }
        float w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
        float scale = relative ? zoom * Math.min(getWidth() / w, getHeight() / h) : zoom;
        matrix.setScale(scale, scale);
        matrix.postTranslate(getWidth() / 2f - focusX * w * scale, getHeight() / 2f - focusY * h * scale);
        setImageMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fitted on the first size only: panels showing or hiding later keep the user's zoom.
        if (oldw == 0 || oldh == 0) {
            applyZoom();
        }
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    public float getCurrentZoom() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public PointF getTransForm() {
        float[] values = new float[9];
        matrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Centre and spread of the fingers that stay down; a lifting finger no longer counts.
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int count = 0;
        float x = 0, y = 0, span = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                x += event.getX(i);
                y += event.getY(i);
                count++;
            }
        }
        x /= count;
        y /= count;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                span += (float) Math.hypot(event.getX(i) - x, event.getY(i) - y);
            }
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && (count > 1 || pan)) {
            matrix.postTranslate(x - lastX, y - lastY);
            if (count > 1 && lastSpan > 0) {
                matrix.postScale(span / lastSpan, span / lastSpan, x, y);
            }
            setImageMatrix(matrix);
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
        return true;
    }
}
