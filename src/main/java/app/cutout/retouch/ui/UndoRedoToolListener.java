/*
 * Click handler that builds a new inner task of the activity on every tap and executes it. The
 * flag is read at click time, so a change to directSave applies to the next tap.
 */
package app.cutout.retouch.ui;

import android.view.View;

import com.jalbenex.photo.background.auto.cut.background.photogallery.GlobalAppData;
import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

/**
 * Starts a save: SaveTask when GlobalAppData.directSave is set, otherwise CropTask.
 */
public class UndoRedoToolListener implements View.OnClickListener {


    public final CutCutActivity activity;
    public UndoRedoToolListener(CutCutActivity cutcutActivity) {
        this.activity = cutcutActivity;
    }

    @Override
    public void onClick(View v) {
        if (GlobalAppData.directSave == true) {
            try {
                // Exceptions while starting SaveTask are dropped silently; CropTask is started
                // without a catch.
                activity.new SaveTask().execute(new Void[0]);
            } catch (Exception e) {

            }
        } else {
            activity.new CropTask().execute(new String[0]);
        }
    }
}
