/*
 * Sends slider movement to the activity's brush width. fromUser is ignored, so a setProgress call
 * on the seek bar acts like a drag.
 */
package app.cutout.retouch.ui;

import android.widget.SeekBar;

import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

/**
 * Passes seek bar progress to updateBrushWidth in every mode except offsetMode.
 */
public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener
{
    public final CutCutActivity activity;
    public ProgressSeekListener(CutCutActivity cutcutActivity)
    {
        this.activity = cutcutActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        if(activity.mode == activity.offsetMode) {
            int offsetRatio = (activity.maxOffset - activity.touchOffset) / activity.maxOffset;
        }
        else
        {
            // The raw progress value is passed on without scaling; updateBrushWidth does any
            // conversion.
            activity.updateBrushWidth(progress);
        }
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
