/*
 * Drives the text sticker flow under Robolectric with native graphics. The portrait editor's text
 * button opens the font screen. The test then works that screen's input dialog, its two colour
 * pickers and its done button in turn. The result must reach the editor as an editable sticker
 * bitmap. The helpers pick colours by tapping the picker's hue bar and saturation/value square,
 * and countPixels checks the rendered sticker for both chosen colours.
 */
package com.jalbenex.photo.background.auto.cut.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.jalbenex.photo.background.auto.cut.background.arryitem.Gamron_calssfont;

import app.ui.gallery.StickerView;
import app.ui.gallery.TextInputDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerTest {

    @Test
    public void textButtonTypesColoursAndAddsATextSticker() {
        ActivityController<Gamron_portrait> editor = Robolectric.buildActivity(Gamron_portrait.class).setup();
        editor.get().findViewById(R.id.textvie_texts).performClick();
        Intent next = shadowOf(editor.get()).getNextStartedActivity();
        // The font screen is built from the exact intent the editor started, so any extras the
        // editor set reach it.
        Gamron_calssfont font = Robolectric.buildActivity(Gamron_calssfont.class, next).setup().get();

        font.findViewById(R.id.font_text).performClick();
        TextInputDialog dialog = (TextInputDialog) ShadowDialog.getLatestDialog();
        dialog.inputField.setText("abc");
        // With three characters typed the counter reads "31" and uses the color_parser22 colour.
        assertEquals("31", dialog.countView.getText().toString());
        assertEquals(font.getColor(R.color.color_parser22), dialog.countView.getCurrentTextColor());
        dialog.inputField.setText("abcdefghijabcdefghijabcdefghijabcdefghijabcdefghijabcdefghijabcdefg");
        // Once the text is too long the counter goes negative and switches colour; confirming then
        // only shows a toast and leaves the dialog open.
        assertEquals("-1", dialog.countView.getText().toString());
        assertEquals(font.getColor(R.color.color_parser23), dialog.countView.getCurrentTextColor());
        dialog.confirmButton.performClick();
        assertEquals(font.getString(R.string.string_nm_doubl), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.inputField.setText("Hi");
        // The keyboard's done action confirms the same way the button does: the dialog closes and
        // the text is copied onto the font screen.
        dialog.inputField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(dialog.isShowing());
        assertEquals("Hi", font.textView.getText().toString());

        // the picker starts at hue 0: its saturation/value square's upper right corner is pure red
        pick(font, R.id.font_color, -1);
        assertEquals(Color.RED, font.textView.getCurrentTextColor());
        // a third down the hue bar is hue 240, blue
        pick(font, R.id.font_shadow, 3);
        assertEquals(Color.BLUE, font.textView.getShadowColor());

        font.findViewById(R.id.font_done).performClick();
        assertTrue(font.isFinishing());
        // Pausing and resuming the editor lets it take up what the finished font screen left
        // behind before currentSticker is read.
        editor.pause().resume();
        StickerView sticker = editor.get().currentSticker;
        assertTrue(sticker.inEdit);
        // More than 20 pixels of each colour shows that both the text fill and its shadow were
        // drawn into the sticker bitmap.
        assertTrue(countPixels(sticker.bitmap, Color.RED) > 20);
        assertTrue(countPixels(sticker.bitmap, Color.BLUE) > 20);
    }

    /**
     * A hueFraction at or below zero leaves the hue bar untouched; a positive n taps it at 1/n of
     * its measured height. The tap at (width, 0) then picks the square's upper right corner before
     * OK is pressed.
     */
    private static void pick(Gamron_calssfont font, int button, int hueFraction) {
        font.findViewById(button).performClick();
        // Idling the main looper lets the picker dialog show and lay out, so its views have
        // measured sizes for the taps below.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        if (hueFraction > 0) {
            View hue = picker.findViewById(R.id.ambilwarna_viewHue);
            touch(hue, 0, hue.getMeasuredHeight() / (float) hueFraction);
        }
        View square = picker.findViewById(R.id.ambilwarna_viewSatBri);
        touch(square, square.getMeasuredWidth(), 0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A down and an up at the same point, both at time 0, make one tap.
     */
    private static void touch(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Pixels of that colour at any opacity (the shadow is blurred). */
    private static int countPixels(Bitmap bitmap, int color) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                // Masking with 0xFFFFFF drops the alpha byte, so a half-transparent 0x80FF0000
                // still matches Color.RED; fully transparent pixels are skipped.
                count += Color.alpha(pixel) > 0 && (pixel & 0xFFFFFF) == (color & 0xFFFFFF) ? 1 : 0;
            }
        }
        return count;
    }
}
