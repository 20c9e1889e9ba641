package app.cutout.retouch.ui;

import android.view.View;

import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

/**
 * Switches to eraseMode, resets the size to the default and shows the erase panel.
 */
public class ShowEraseModeClickListener implements View.OnClickListener {
    public final CutCutActivity activity;

    public ShowEraseModeClickListener(CutCutActivity cutcutActivity) {
        this.activity = cutcutActivity;
    }

        @Override
        public void onClick(View v) {

            activity.clearPanel.setVisibility(View.GONE);
            activity.sizeLabel.setText("Brush size");
            // The brush view stays in brushMode here. Erase is recorded only in currentMode, which
            // UndoTask and RedoTask read.
            activity.brushView.setMODE(activity.brushMode);
            activity.currentMode = activity.eraseMode;
            // Applied directly because setProgress does nothing when the bar is already at the
            // default.
            activity.applySeekProgress(activity.defaultProgress);
            activity.progressSeekBar.setProgress(activity.defaultProgress);
            activity.showEraseView();
            activity.erasePanel.setVisibility(View.VISIBLE);

        }
}
