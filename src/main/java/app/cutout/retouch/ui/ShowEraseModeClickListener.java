package app.cutout.retouch.ui;

import android.view.View;

import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

/**
 * Switches to restoreMode, resets the size to the default and shows the show-original button.
 */
public class ShowEraseModeClickListener implements View.OnClickListener {
    public final CutCutActivity activity;

    public ShowEraseModeClickListener(CutCutActivity cutcutActivity) {
        this.activity = cutcutActivity;
    }

        @Override
        public void onClick(View v) {

            activity.recyclerContainer.setVisibility(View.GONE);
            activity.brushSizeText.setText("Brush size");
            // The brush view stays in eraseMode here. Restore is recorded only in mode, which
            // UndoTask and RedoTask read.
            activity.brushView.setMODE(activity.eraseMode);
            activity.mode = activity.restoreMode;
            // Applied directly because setProgress does nothing when the bar is already at the
            // default.
            activity.updateBrushWidth(activity.defaultProgress);
            activity.brushSizeSeekBar.setProgress(activity.defaultProgress);
            activity.restoreMaskedPixels();
            activity.showOriginalButton.setVisibility(View.VISIBLE);

        }
}
