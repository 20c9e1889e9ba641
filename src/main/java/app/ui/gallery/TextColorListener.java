package app.ui.gallery;

import android.graphics.Color;

import com.jalbenex.photo.background.auto.cut.background.arryitem.Gamron_calssfont;

/**
 * Applies a picked color to the text view and records it as the current color.
 */
public class TextColorListener implements g.a.a_2.h {
    public final Gamron_calssfont target;

    public TextColorListener(Gamron_calssfont gamronClassFont) {
        target = gamronClassFont;
    }

    @Override
    public void a(g.a.a_2 dialog, int color) {
        target.currentColor = color;
        // "%08x" writes the ARGB int as eight hex digits, so 0xFFFF0000 becomes "#ffff0000", which
        // parses back to the same int.
        target.textView.setTextColor(Color.parseColor(String.format("#%08x", Integer.valueOf(color))));
    }

    /**
     * Cancelling leaves the text color unchanged.
     */
    @Override
    public void b(g.a.a_2 dialog) {
    }
}
