package app.cutout.retouch.ui;

import android.view.View;

import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

/**
 * Switches to brushMode, resets the size to the default and hides the clear and erase panels.
 */
public class ShowBrushModeClickListener implements View.OnClickListener {

    public final CutCutActivity activity;
    public ShowBrushModeClickListener(CutCutActivity cutcutActivity) {
        this.activity = cutcutActivity;
    }

        @Override
        public void onClick(View v) {

            activity.clearPanel.setVisibility(View.GONE);
            activity.currentMode = activity.brushMode;
            activity.brushView.setMODE(activity.brushMode);
            activity.sizeLabel.setText("Brush size");
            // setProgress calls the listener only when the value changes, so the default is
            // applied directly as well.
            activity.applySeekProgress(activity.defaultProgress);
            activity.progressSeekBar.setProgress(activity.defaultProgress);
            activity.showNormalView();
            activity.erasePanel.setVisibility(View.INVISIBLE);
        }
}
