package app.cutout.retouch.ui;

import android.view.View;

import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

/**
 * Enters defaultMode (no drawing: fingers zoom and pan) with both option panels hidden; the size slider keeps its value.
 */
public class ResetModeClickListener implements View.OnClickListener {

    public final CutCutActivity activity;
    public ResetModeClickListener(CutCutActivity cutcutActivity) {
        this.activity = cutcutActivity;
    }

        @Override
        public void onClick(View v) {
            // Mode 0 on the brush view, the same value clear mode uses.
            activity.brushView.setMODE(0);
            activity.mode = activity.defaultMode;
            activity.brushSizeText.setText("Brush size");
            activity.clearMaskedPixels();
            activity.showOriginalButton.setVisibility(View.INVISIBLE);
            activity.recyclerContainer.setVisibility(View.GONE);
        }
}
