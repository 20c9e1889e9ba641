package app.promo.dialogs.eraser;

import android.view.MotionEvent;
import android.view.View;

/**
 * Zooms the touched view with two fingers (scale 1 to 8) and moves it with one. At the end of each gesture it reports
 * action 1 to zoomCallback, if one is set.
 */
public class ZoomTouchListener implements View.OnTouchListener {

    public ZoomCallback zoomCallback;
    private float lastX = Float.NaN, lastY, startDistance, startScale;
    private boolean moved;

    public interface ZoomCallback {
        void onZoomActionDetected(int action);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
            startDistance = distance(view, event);
            startScale = view.getScaleX();
        } else if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() > 1 && startDistance > 0) {
            float s = Math.max(1f, Math.min(8f, startScale * distance(view, event) / startDistance));
            view.setScaleX(s);
            view.setScaleY(s);
            moved = true;
        } else if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !Float.isNaN(lastX)) {
            view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
            view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
            moved = true;
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            startDistance = 0;
        } else if (action == MotionEvent.ACTION_UP && moved) {
            moved = false;
            if (zoomCallback != null) {
                zoomCallback.onZoomActionDetected(1);
            }
        }
        // The drag goes on from wherever the last finger is; after lifting a finger it starts again.
        boolean single = event.getPointerCount() == 1 && action != MotionEvent.ACTION_UP;
        lastX = single ? event.getRawX() : Float.NaN;
        lastY = event.getRawY();
        return true;
    }

    /** The fingers' distance on screen: the view-local distance times the view's scale. */
    private static float distance(View view, MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) * view.getScaleX();
    }
}
