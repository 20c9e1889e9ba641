package app.cutout.retouch.ui;

import android.view.View;

import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

/**
 * Enters resetMode with both option panels hidden; the size slider keeps its value.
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
            activity.currentMode = activity.resetMode;
            activity.sizeLabel.setText("Brush size");
            activity.showNormalView();
            activity.erasePanel.setVisibility(View.INVISIBLE);
            activity.clearPanel.setVisibility(View.GONE);
        }
}
