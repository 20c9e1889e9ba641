/*
 * Handles the undo button. It moves the newest snapshot from undoStack to redoStack and redraws
 * the cleared canvas from the snapshot now on top. When no snapshot is left, it redraws from
 * resizedBitmap. Then it reapplies the mask for the current mode and refreshes the buttons.
 */
package app.cutout.retouch.ui;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.View;

import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

public class UndoTask implements View.OnClickListener
{
    public final CutCutActivity activity;

    public UndoTask(CutCutActivity cutcutActivity)
    {
        this.activity = cutcutActivity;

    }

    @Override
    public void onClick(View view)
    {
        if (activity.undoStack.size() > 0)
        {
            activity.canvas.drawColor(0, PorterDuff.Mode.CLEAR);//Clear canvas
            Bitmap pop = activity.undoStack.pop();
            activity.redoStack.push(pop);
            // Example: with snapshots A then B, one undo moves B to redo and draws A; a second
            // moves A and draws resizedBitmap.
            if (activity.undoStack.empty())
            {
                activity.canvas.drawBitmap(activity.resizedBitmap, 0, 0, null);
            }
            else
            {
                activity.canvas.drawBitmap(activity.undoStack.peek(), 0, 0, null);
            }
        }
        // As in RedoTask, only restoreMode restores the masked pixels after redrawing.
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
