/*
 * Drives the feather screen, Gamron_fether, end to end under Robolectric. A cut-out is put in
 * Gamron_auto_bg_eraser.resultBitmap before the activity starts, the strength seek bar is moved
 * with touch events, and the test polls until the work off the main thread replaces the shown
 * bitmap. The first test also saves, follows the started intent into Gamron_landscap and checks
 * that the cut-out arrives there only once. The second checks that the clamped strength still
 * feathers a small image.
 */
package com.jalbenex.photo.background.auto.cut.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.jalbenex.photo.background.auto.cut.background.erasemain.Gamron_auto_bg_eraser;

import app.ui.gallery.StickerView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeatherTest {

    @Test
    public void featherSoftensTheEdgeSavesItAndHandsItToTheLandscapeEditor() throws Exception {
        // A 100x100 transparent bitmap with a red square from 20 to 80, so the centre (50, 50) is
        // red and the band from x = 0 to 20 is transparent before feathering.
        Bitmap cut = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(cut).drawRect(20, 20, 80, 80, red);
        Gamron_auto_bg_eraser.resultBitmap = cut;
        Gamron_fether fether = Robolectric.buildActivity(Gamron_fether.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar bar = fether.findViewById(R.id.fetherskbarview);

        // Touching at the bar's full width sets the highest strength; the feathering runs on
        // another thread, so the shown bitmap is polled instead of read at once.
        drag(bar, bar.getWidth());
        waitUntil(() -> shown(fether) != cut);
        // Row 50 from x = 0 to 49 crosses the square's edge at x = 20, so feathering must leave at
        // least five partly transparent pixels there.
        assertFeathered(shown(fether), 50);
        drag(bar, 0);
        // sameAs compares size and pixels: at strength zero the screen shows the unfeathered cut
        // again.
        assertTrue(cut.sameAs(shown(fether)));

        drag(bar, bar.getWidth());
        waitUntil(() -> shown(fether) != cut);
        fether.findViewById(R.id.svdburron).performClick();
        waitUntil(() -> shadowOf(fether).peekNextStartedActivity() != null);
        Intent next = shadowOf(fether).getNextStartedActivity();
        assertEquals(Gamron_landscap.class.getName(), next.getComponent().getClassName());

        // savedPath is set on the activity by the save; the test expects the file to be 60 by 60,
        // the red square's size, so its centre is checked at 60 / 2 = 30.
        byte[] png = Files.readAllBytes(Paths.get(fether.savedPath));
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(60, saved.getWidth());
        assertEquals(60, saved.getHeight());
        assertFeathered(saved, saved.getWidth() / 2);

        // Building the editor from the captured intent performs the hand-off; its sticker holds
        // the full-size feathered image, so its centre is 50.
        Gamron_landscap editor = Robolectric.buildActivity(Gamron_landscap.class, next).setup().get();
        StickerView sticker = editor.currentSticker;
        assertFeathered(sticker.bitmap, 50);
        assertEquals(1, ((ViewGroup) editor.findViewById(R.id.stik_ralivew)).getChildCount());
        // the cut-out is handed on once: editors opened afterwards start without it
        for (Class<? extends Activity> later : List.of(Gamron_landscap.class, Gamron_portrait.class))
            assertEquals(0, ((ViewGroup) Robolectric.buildActivity(later).setup().get().findViewById(R.id.stik_ralivew)).getChildCount());
    }

    @Test
    public void strengthOfHalfASmallCutOutStillFeathers() throws Exception {
        // A fully red 40x40 bitmap has no transparent border, so any fading at x = 0 comes from
        // the feather; FeatherRunnable clamps the width to at most (40 - 1) / 2 = 19 pixels.
        Bitmap cut = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        cut.eraseColor(Color.RED);
        Gamron_auto_bg_eraser.resultBitmap = cut;
        Gamron_fether fether = Robolectric.buildActivity(Gamron_fether.class).setup().get();
        SeekBar bar = fether.findViewById(R.id.fetherskbarview);
        drag(bar, bar.getWidth());
        waitUntil(() -> shown(fether) != cut);
        // Pixel (0, 20) is on the left edge halfway down; alpha below 255 shows the edge faded.
        assertTrue(Color.alpha(shown(fether).getPixel(0, 20)) < 255);
    }

    /** Opaque red at the centre, fading (partly transparent) towards the left edge. */
    private static void assertFeathered(Bitmap bitmap, int centre) {
        assertEquals(Color.RED, bitmap.getPixel(centre, centre));
        int fading = 0;
        // Counts pixels on row centre, left of the centre, that are neither fully transparent nor
        // fully opaque; a hard edge with only 0 and 255 gives zero and fails.
        for (int x = 0; x < centre; x++) {
            int alpha = Color.alpha(bitmap.getPixel(x, centre));
            fading += alpha > 0 && alpha < 255 ? 1 : 0;
        }
        assertTrue("fading pixels: " + fading, fading >= 5);
    }

    private static Bitmap shown(Gamron_fether fether) {
        // The image view must hold a BitmapDrawable; any other drawable makes this cast throw
        // ClassCastException.
        return ((BitmapDrawable) fether.imageView.getDrawable()).getBitmap();
    }

    private static void drag(SeekBar bar, float x) {
        // A press and release at x, with no move between, so the seek bar sets its progress from
        // where it was touched.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds; each round idles the main looper so
        // posted work, such as the dialog's dismiss listener, runs. The final assert fails the
        // test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
