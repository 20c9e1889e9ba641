/*
 * Turns touches on the brush area into mask updates. A press (action 0, ACTION_DOWN) calls
 * clearMaskedPixels and a release (action 1, ACTION_UP) calls restoreMaskedPixels. Other actions,
 * such as moves, change nothing.
 */
package app.cutout.retouch.ui;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

public class BrushTouchListener implements View.OnTouchListener
{

    public final CutCutActivity activity;

    public BrushTouchListener(CutCutActivity cutcutActivity) {
        this.activity = cutcutActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        int action = ev.getAction();
        if (action != 0) {
            if (action == 1) {
                Log.d("CutCutActivity", " MotionEvent.ACTION_UP:");
                activity.restoreMaskedPixels();
            }
        } else {
            Log.d("CutCutActivity", " MotionEvent.ACTION_DOWN");
            activity.clearMaskedPixels();
        }
        // Returning true consumes every event, which keeps the rest of the gesture, including its
        // up event, coming to this listener.
        return true;
    }
}
