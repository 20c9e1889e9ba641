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

            // Shows the colour picker and hides the show-original button. The brush view and mode
            // are both set to 0.
            activity.brushView.setMODE(0);
            activity.mode = 0;
            activity.brushSizeText.setText("Brush size");
            activity.recyclerContainer.setVisibility(View.VISIBLE);
            activity.showOriginalButton.setVisibility(View.INVISIBLE);
            activity.clearMaskedPixels();
        }
}
