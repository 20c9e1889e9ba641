package app.cutout.retouch.ui;

import android.view.View;

import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

public class ClearModeClickListener implements View.OnClickListener {

    public final CutCutActivity activity;
    public ClearModeClickListener(CutCutActivity cutcutActivity) {
        this.activity = cutcutActivity;
    }

        @Override
        public void onClick(View v) {

            // Shows clearPanel and hides erasePanel. The brush view and currentMode are both set
            // to 0.
            activity.brushView.setMODE(0);
            activity.currentMode = 0;
            activity.sizeLabel.setText("Brush size");
            activity.clearPanel.setVisibility(View.VISIBLE);
            activity.erasePanel.setVisibility(View.INVISIBLE);
            activity.showNormalView();
        }
}
