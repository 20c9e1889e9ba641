/*
 * A colour-picker listener that, on OK, applies the chosen colour as the shadow of the target's
 * text view, keeping the target's stored radius and offsets; cancel does nothing.
 */
package app.ui.gallery;

import android.graphics.Color;

import com.jalbenex.photo.background.auto.cut.background.arryitem.Gamron_calssfont;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ShadowColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final Gamron_calssfont target;

    public ShadowColorListener(Gamron_calssfont gamronClassFont) {
        target = gamronClassFont;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        target.currentColor = color;
        // Formatting as eight hex digits and parsing back gives the same ARGB int, e.g. 0xFF336699
        // becomes "#ff336699" and parses back to 0xFF336699.
        target.shadowColor = Color.parseColor(String.format("#%08x", color));
        target.textView.setShadowLayer(target.shadowRadius, target.shadowDx, target.shadowDy, target.shadowColor);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
