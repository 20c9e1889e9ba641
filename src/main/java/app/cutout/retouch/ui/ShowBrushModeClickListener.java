/*
 * Handles the erase tool button. Both the activity's mode and the brush view are set to eraseMode.
 * Because UndoTask and RedoTask compare mode with restoreMode, they will then call
 * clearMaskedPixels.
 */
package app.cutout.retouch.ui;

import android.view.View;

import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

/**
 * Switches to eraseMode, resets the size to the default and hides the colour picker and show-original button.
 */
public class ShowBrushModeClickListener implements View.OnClickListener {

    public final CutCutActivity activity;
    public ShowBrushModeClickListener(CutCutActivity cutcutActivity) {
        this.activity = cutcutActivity;
    }

        @Override
        public void onClick(View v) {

            activity.recyclerContainer.setVisibility(View.GONE);
            activity.mode = activity.eraseMode;
            activity.brushView.setMODE(activity.eraseMode);
            activity.brushSizeText.setText("Brush size");
            // The width is set directly as well as through the slider, since setProgress with the
            // value it already holds reports no change to any listener.
            activity.updateBrushWidth(activity.defaultProgress);
            activity.brushSizeSeekBar.setProgress(activity.defaultProgress);
            // Clearing the masked pixels matches the erase mode just set.
            activity.clearMaskedPixels();
            activity.showOriginalButton.setVisibility(View.INVISIBLE);
        }
}
