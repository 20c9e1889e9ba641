/*
 * Carries the editor activity for the colour picker; ColorItemClickListener casts the adapter's
 * listener to this type to reach it.
 */
package app.cutout.retouch.ui;

import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

public class CutCutColorListener implements ColorPickerAdapter.OnColorSelectedListener {
    public final CutCutActivity activity;

    public CutCutColorListener(CutCutActivity cutcutActivity) {
        this.activity = cutcutActivity;
    }

}
