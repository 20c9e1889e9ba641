package app.cutout.retouch.ui;

import android.widget.SeekBar;

import com.jalbenex.photo.background.auto.cut.background.retouch.BrushImageView;
import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

public class BrushSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CutCutActivity activity;
    public BrushSizeSeekListener(CutCutActivity cutcutActivity) {
        this.activity = cutcutActivity;
    }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
        {
            // Touch offset = progress × density, truncated, plus 1. Example: progress 20 at density
            // 1.5 gives 31. It is never below 1.
            float newDiameter = activity.touchOffset = (int) (progress * activity.density) + 1;
            // Shift the brush offset by the change in diameter
            BrushImageView brushView = activity.brushView;
            // Offset moves by the same amount as the diameter, so offset minus diameter stays
            // constant. Going from 31 to 46 adds 15 to both.
            float delta = newDiameter - brushView.diameter;
            brushView.offset += delta;
            brushView.diameter = newDiameter;
            brushView.invalidate();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
}
