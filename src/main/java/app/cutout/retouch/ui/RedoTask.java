/*
 * Handles the redo button. It moves the newest bitmap from redoStack to undoStack and paints it
 * over a cleared canvas. Then it reapplies the mask for the current mode and refreshes the
 * buttons. With an empty redo stack, only the mask and the buttons change.
 */
package app.cutout.retouch.ui;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;

import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

public class RedoTask implements View.OnClickListener{

    public final CutCutActivity activity;

    public RedoTask(CutCutActivity cutCutActivity)
    {
        this.activity = cutCutActivity;
    }
    @Override
    public void onClick(View view)
    {
        Log.d("redo: ", "clicked");
        if(activity.redoStack.size()>0)
        {
            // CLEAR makes every pixel transparent, so nothing from the old canvas shows through
            // transparent areas of the snapshot.
            activity.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            Bitmap pop = activity.redoStack.pop();
            activity.undoStack.push(pop);
            activity.canvas.drawBitmap(pop, 0, 0, null);
        }

        // Only restoreMode restores the masked pixels; every other mode clears them.
        if(activity.mode == activity.restoreMode)
        {
            activity.restoreMaskedPixels();
        }
        else
        {
            activity.clearMaskedPixels();
        }
        activity.updateUndoRedoButtons();

    }
}
