/*
 * A colour-picker listener that sets the colour of the target's text view on OK and ignores
 * cancel.
 */
package app.ui.gallery;

import android.graphics.Color;

import com.jalbenex.photo.background.auto.cut.background.arryitem.Gamron_calssfont;

import yuku.ambilwarna.AmbilWarnaDialog;

public class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final Gamron_calssfont target;

    public TextColorListener(Gamron_calssfont gamronClassFont) {
        target = gamronClassFont;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The pick is stored in currentColor, the same field ShadowColorListener writes, so both
        // pickers share it.
        target.currentColor = color;
        target.textView.setTextColor(Color.parseColor(String.format("#%08x", color)));
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
