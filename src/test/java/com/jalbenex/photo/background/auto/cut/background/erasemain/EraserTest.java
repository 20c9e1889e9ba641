/*
 * Exercises the automatic background eraser activity on a generated picture written to the cache
 * folder. start opens the activity through an edit intent and waits for its editor view. Each test
 * then picks a tool by clicking its tile and drags on the editor with stroke. Results are read
 * back from the editor's final bitmap, with ex mapping picture coordinates to editor pixels. Every
 * test shares the activity field and the picture size fields, and must call start before using the
 * other helpers.
 */
package com.jalbenex.photo.background.auto.cut.background.erasemain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalbenex.photo.background.auto.cut.background.Gamron_fether;
import com.jalbenex.photo.background.auto.cut.background.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.promo.dialogs.eraser.EraserView;

/** The picture: 200x120, red left of x 80, dark red to x 120, blue to the right. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserTest {
    /**
     * DARK is a red close to RED, so a colour-similarity erase at the default threshold keeps it
     * while a higher threshold removes it.
     */
    static final int RED = Color.RED, DARK = Color.rgb(200, 0, 0), BLUE = Color.BLUE;
    /**
     * Set by start; each test's activity replaces the one before.
     */
    Gamron_auto_bg_eraser a;
    /**
     * Read by start when it draws the picture, so a test changes them before calling start.
     */
    int width = 200, height = 120;

    @Test
    public void loadsProcessesAndShowsThePicture() throws Exception {
        start(false, true);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(20, a.editorView.brushSize);
        assertEquals(75, a.editorView.getOffset());
        assertEquals(0, a.editorView.historyIndex);
        assertEquals(a.canvasLayout, a.editorView.getParent());
        assertEquals(RED, px(40, 60));
        assertEquals(BLUE, px(160, 60));
        // The editor's bitmap has a transparent margin around the picture, so its corner pixel is
        // 0.
        assertEquals(0, a.editorView.getFinalBitmap().getPixel(1, 1));
        assertTrue(a.undoButton.isEnabled());
        assertLabelsWhole(a.getWindow().getDecorView());
    }

    @Test
    public void largePictureLoadsFittedToTheEditorAndItsFeatherPreviewFits() throws Exception {
        width = 800;
        height = 600;
        start(false, true);
        click(R.id.savingbuttons);
        Bitmap r = Gamron_auto_bg_eraser.resultBitmap;
        // The saved result is scaled to the screen width and keeps the picture's 4:3 shape; for
        // example, a screenWidth of 320 gives a height of 320 * 600 / 800 = 240.
        assertEquals(a.screenWidth, r.getWidth());
        assertEquals(a.screenWidth * 600 / 800, r.getHeight());
        assertEquals(RED, r.getPixel(5, 5));
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        Gamron_fether fether = Robolectric.buildActivity(Gamron_fether.class, next).setup().get();
        // Idling lets the feather screen lay out, so the preview and its area have real sizes.
        idle();
        View preview = fether.findViewById(R.id.raltiresingview), area = fether.findViewById(R.id.fetherraltview);
        assertEquals(r.getHeight(), preview.getHeight());
        assertTrue(preview.getWidth() <= area.getWidth() && preview.getHeight() <= area.getHeight());
    }

    @Test
    public void eraseClearsTheRoundBrushAtTheOffsetThenTheSquareOne() throws Exception {
        start(false, true);
        click(R.id.releareser);
        float x = ex(40), y = ex(60);
        stroke(x, y);
        assertEquals(0, at(x, y));
        // Round brush: 18 px to the right is cleared and 23 px is not. The diagonal point (16,
        // 16), about 22.6 px away, also survives, and the square brush then clears it.
        assertEquals(0, at(x + 18, y));
        assertEquals(RED, at(x + 23, y));
        assertEquals(RED, at(x + 16, y + 16));
        click(R.id.buttonimgview);
        assertFalse(a.editorView.circleBrush);
        stroke(x, y);
        assertEquals(0, at(x + 16, y + 16));
    }

    @Test
    public void autoClearsTheSimilarConnectedAreaAndRerunsOnThresholdRelease() throws Exception {
        start(false, true);
        click(R.id.cuter_eraser_relativew);
        stroke(ex(40), ex(60));
        // Auto erase finishes asynchronously. Waiting for the running flag to drop and
        // historyIndex to reach 1 ensures the fill ended and recorded one step.
        waitUntil(() -> !a.editorView.autoEraseRunning && a.editorView.historyIndex == 1);
        assertEquals(0, px(40, 60));
        // At the default threshold the fill stops at DARK, and BLUE is kept too.
        assertEquals(DARK, px(100, 60));
        assertEquals(BLUE, px(160, 60));
        a.thresholdBar.setProgress(50);
        // setProgress does not signal the end of a drag, so onStopTrackingTouch is called
        // directly. That reruns the erase with the new threshold and records a second step.
        shadowOf(a.thresholdBar).getOnSeekBarChangeListener().onStopTrackingTouch(a.thresholdBar);
        waitUntil(() -> !a.editorView.autoEraseRunning && a.editorView.historyIndex == 2);
        assertEquals(0, px(100, 60));
        assertEquals(BLUE, px(160, 60));
    }

    @Test
    public void extractKeepsTheInsideOrTheOutsideOfTheClosedPath() throws Exception {
        start(false, true);
        click(R.id.repert_linerview);
        assertEquals(View.VISIBLE, a.lassoPanel.getVisibility());
        click(R.id.vrentraltview);
        // A closed square from picture (20, 20) to (60, 100) around red. With the inside option,
        // everything outside it is cleared, including the blue at (160, 60).
        stroke(ex(20), ex(20), ex(60), ex(20), ex(60), ex(100), ex(20), ex(100));
        assertEquals(RED, px(40, 60));
        assertEquals(0, px(160, 60));
        // later strokes work on their brush's own area again
        click(R.id.releareser);
        stroke(ex(40), ex(60));
        assertEquals(0, px(40, 60));
        // (25, 25) is inside the lasso and outside the brush, so it stays red.
        assertEquals(RED, px(25, 25));
        click(R.id.restorealtview);
        stroke(ex(40), ex(60));
        assertEquals(RED, px(40, 60));
        // Restore brings pixels back only under the brush; the blue cleared by the lasso stays
        // gone.
        assertEquals(0, px(160, 60));
        click(R.id.repert_linerview);
        click(R.id.sider_realtview);
        // The outside option on a smaller square, (30, 30) to (50, 90), clears its inside. It
        // keeps (25, 60), which lies outside this square but inside the area kept earlier.
        stroke(ex(30), ex(30), ex(50), ex(30), ex(50), ex(90), ex(30), ex(90));
        assertEquals(0, px(40, 60));
        assertEquals(RED, px(25, 60));
    }

    @Test
    public void restorePaintsTheOriginalBackOverTheGreenPreview() throws Exception {
        start(false, true);
        click(R.id.releareser);
        stroke(ex(40), ex(60));
        assertEquals(0, px(40, 60));
        click(R.id.restorealtview);
        assertEquals(View.VISIBLE, a.previewImage.getVisibility());
        Bitmap preview = ((BitmapDrawable) a.previewImage.getDrawable()).getBitmap();
        int tinted = preview.getPixel((int) ex(40), (int) ex(60));
        // The preview tints the erased spot: green rises above 0 while red stays above 128.
        assertTrue(Color.green(tinted) > 0 && Color.red(tinted) > 128);
        stroke(ex(40), ex(60));
        assertEquals(RED, px(40, 60));
        click(R.id.releareser);
        assertEquals(View.GONE, a.previewImage.getVisibility());
    }

    @Test
    public void zoomPinchesAndDragsAndTheBrushKeepsItsScreenSize() throws Exception {
        start(false, true);
        click(R.id.zoom_relativew);
        View c = a.canvasLayout;
        c.dispatchTouchEvent(pinch(MotionEvent.ACTION_DOWN, 1, 0));
        // The second finger goes down 50 px right of the first, and the move spreads the gap to
        // 100 px. Doubling the distance brings the canvas scale to 2.
        c.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, 50));
        c.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 2, 100));
        c.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, 100));
        c.dispatchTouchEvent(pinch(MotionEvent.ACTION_UP, 1, 0));
        assertEquals(2f, c.getScaleX(), 0.01f);
        c.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        c.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 30, 0));
        c.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 40, 30, 0));
        // A one-finger drag from (10, 10) to (40, 30) moves the canvas by (30, 20).
        assertEquals(30f, c.getTranslationX(), 0.01f);
        assertEquals(20f, c.getTranslationY(), 0.01f);
        click(R.id.releareser);
        // At scale 2 the brush drops from 20 to 10 so its size on screen stays the same, and the
        // cleared radius halves: 8 px is cleared, 13 px is kept.
        assertEquals(10, a.editorView.brushSize);
        float x = ex(40), y = ex(60);
        stroke(x, y);
        assertEquals(0, at(x + 8, y));
        assertEquals(RED, at(x + 13, y));
    }

    @Test
    public void undoAndRedoStepThroughTheStates() throws Exception {
        start(false, true);
        click(R.id.releareser);
        stroke(ex(40), ex(60));
        // The shown undo count matches historyIndex + 1: index 1 after one stroke shows 2, and
        // index -1 after undoing everything shows 0.
        counts(2, true, 0, false);
        click(R.id.butond_undos);
        assertEquals(RED, px(40, 60));
        counts(1, true, 1, true);
        // This tile redoes the undone stroke.
        click(R.id.bgfrounmview);
        assertEquals(0, px(40, 60));
        counts(2, true, 0, false);
        click(R.id.butond_undos);
        click(R.id.butond_undos);
        assertEquals(-1, a.editorView.historyIndex);
        counts(0, false, 2, true);
        stroke(ex(40), ex(60));
        // A new stroke after undoing drops the redo steps.
        counts(1, true, 0, false);
    }

    @Test
    public void backgroundButtonCyclesTheSixBackgrounds() throws Exception {
        start(false, true);
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < 6; i++) {
            click(R.id.bagrodnimgview);
            colours.add(((BitmapDrawable) a.mainImage.getDrawable()).getBitmap().getPixel(5, 5));
        }
        assertEquals(6, colours.size());
        assertEquals(4, Gamron_auto_bg_eraser.stepIndex);
    }

    @Test
    public void saveCropsScalesMasksAndOpensTheFeatherScreen() throws Exception {
        start(false, true);
        click(R.id.releareser);
        stroke(ex(40), ex(60));
        click(R.id.savingbuttons);
        Bitmap r = Gamron_auto_bg_eraser.resultBitmap;
        // The saved result keeps the picture's own 200x120 size, so the editor's margin is cropped
        // off.
        assertEquals(200, r.getWidth());
        assertEquals(120, r.getHeight());
        assertEquals(0, Color.alpha(r.getPixel(40, 60)));
        assertEquals(RED, r.getPixel(5, 5));
        assertEquals(BLUE, r.getPixel(195, 115));
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Gamron_fether.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tutorialGuidesToolByToolAndItsResetReloads() throws Exception {
        start(true, true);
        assertFalse(a.autoButton.isEnabled());
        assertLabelsWhole(a.getWindow().getDecorView());
        View tile = a.findViewById(R.id.releareser);
        Bitmap disabled = drawn(tile);
        tile.setEnabled(true);
        // The disabled tile must draw differently from the enabled one, so the disabled state can
        // be seen.
        assertFalse(disabled.sameAs(drawn(tile)));
        tile.setEnabled(false);
        assertEquals(View.VISIBLE, a.mainPanel.getVisibility());
        click(R.id.upsitbuttons);
        waitUntil(() -> a.colorPanel.getVisibility() == View.VISIBLE);
        assertTrue(a.inviewAutoButton.isEnabled());
        // Each guided step's tile, in order, paired with the hint the guide must show after that
        // tile is clicked.
        int[] steps = {R.id.inview_autos, R.id.ovetiraltview, R.id.seonrealtiviews, R.id.btn_seond_realtview, R.id.realtivew_zoomseo};
        int[] hints = {R.string.string_nm_erser, R.string.string_nm_pinter, R.string.string_nm_cplpth, R.string.string_nm_restore, R.string.string_nm_drgpins};
        for (int i = 0; i < steps.length; i++) {
            click(steps[i]);
            assertEquals(a.getString(hints[i]), a.hintText.getText().toString());
        }
        a.canvasLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        a.canvasLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 30, 10, 0));
        a.canvasLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 30, 10, 0));
        // After the drag, the latest dialog's reset button clears the tutorial flag, enables the
        // auto tool and reloads a new editor view.
        ShadowDialog.getLatestDialog().findViewById(R.id.reset_bt).performClick();
        assertFalse(a.prefs.getBoolean("dialogornot13", true));
        assertTrue(a.autoButton.isEnabled());
        EraserView old = a.editorView;
        waitUntil(() -> a.editorView != old && a.editorView.historyIndex == 0);
    }

    @Test
    public void toolBeforeTheEditorAndUnreadablePictureToast() throws Exception {
        // Both with and without the tutorial, the unreadable file must finish the activity with
        // the error toast and leave no dialog open.
        for (boolean tutorial : new boolean[]{false, true}) {
            start(tutorial, false);
            waitUntil(a::isFinishing);
            assertEquals(a.getString(R.string.string_nm_geteeror), ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    void start(boolean tutorial, boolean picture) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap pic = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(pic);
            canvas.drawColor(BLUE);
            // Clips intersect, so each fill covers less: blue from x 120, DARK from 80 to 119, RED
            // from 0 to 79.
            canvas.clipRect(0, 0, 120, 120);
            canvas.drawColor(DARK);
            canvas.clipRect(0, 0, 80, 120);
            canvas.drawColor(RED);
            if (picture) {
                pic.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write("not a picture".getBytes());
            }
        }
        // The tutorial flag is written before the activity is created so that it is read at
        // start-up; commit makes the write synchronous.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0).edit().putBoolean("dialogornot13", tutorial).commit();
        ActivityController<Gamron_auto_bg_eraser> c = Robolectric.buildActivity(Gamron_auto_bg_eraser.class, new Intent(Intent.ACTION_EDIT, Uri.fromFile(file)));
        a = c.create().get();
        // Clicking a tool while the activity is only created, before any editor exists, must only
        // show a toast.
        click(R.id.releareser);
        assertEquals(a.getString(R.string.string_nm_phtoos), ShadowToast.getTextOfLatestToast());
        c.start().resume().visible();
        if (picture) {
            // With the tutorial on, historyIndex need not be 0 yet, so only the editor's presence
            // is awaited.
            waitUntil(() -> a.editorView != null && (tutorial || a.editorView.historyIndex == 0));
        }
    }

    /** Picture px to editor px: past the 42 px margin, scaled like the editor's bitmap. */
    float ex(float p) {
        // The picture sits in a canvas 42 px wider on each side, 284 px in all, scaled to the
        // final bitmap's width. For a width of 568, ex(40) = (40 + 42) * 568 / 284 = 164. The 200
        // is the default picture width, so this fits only 200-wide pictures.
        return (p + 42) * a.editorView.getFinalBitmap().getWidth() / (200 + 84);
    }

    int px(float x, float y) {
        return at(ex(x), ex(y));
    }

    int at(float x, float y) {
        return a.editorView.getFinalBitmap().getPixel(Math.round(x), Math.round(y));
    }

    /** Touches the editor along the points (x, y pairs), 75 px below where the strokes land. */
    void stroke(float... p) {
        // The loop runs one step past the last pair: i = 0 is the down, i = p.length the up, and
        // anything between is a move. j clamps the up to the last pair, so (x1, y1, x2, y2) gives
        // down at 1, move at 2 and up at 2.
        for (int i = 0; i < p.length + 2; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == p.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int j = Math.min(i, p.length - 2);
            a.editorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p[j], p[j + 1] + 75, 0));
        }
        idle();
    }

    MotionEvent pinch(int action, int fingers, float spread) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // Pointer i sits at x = 100 + i * spread on row 100, so with two fingers, spread is
            // their distance.
            coords[i].x = 100 + i * spread;
            coords[i].y = 100;
        }
        return MotionEvent.obtain(0, 0, action, fingers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    void counts(int undo, boolean canUndo, int redo, boolean canRedo) {
        idle();
        assertEquals(String.valueOf(undo), a.undoCountText.getText().toString());
        assertEquals(canUndo, a.undoButton.isEnabled());
        assertEquals(String.valueOf(redo), a.redoCountText.getText().toString());
        assertEquals(canRedo, a.redoButton.isEnabled());
        // Also requires that neither the undo nor the redo dialog is left open.
        assertFalse(a.undoDialog.isShowing() || a.redoDialog.isShowing());
    }

    static Bitmap drawn(View view) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    /** Every shown text has room for each of its words and its lines, inside the screen. */
    static void assertLabelsWhole(View view) {
        // Hidden views and their whole subtree are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            // Each space-separated word must fit the width inside the padding, so no word is
            // broken across lines.
            for (String word : t.getText().toString().split(" "))
                assertTrue(word, t.getPaint().measureText(word) <= t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight());
            assertTrue(t.getText().toString(), t.getLayout().getHeight() <= t.getHeight() - t.getTotalPaddingTop() - t.getTotalPaddingBottom());
            int[] at = new int[2];
            t.getLocationInWindow(at);
            // The text's left and right edges, in window coordinates, must lie within the root
            // view's width.
            assertTrue(t.getText().toString(), at[0] >= 0 && at[0] + t.getWidth() <= view.getRootView().getWidth());
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) assertLabelsWhole(((ViewGroup) view).getChildAt(i));
    }

    void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Each round gives background work 10 ms of real time and advances the main looper 50 ms,
        // for at most 500 rounds. The final assertion fails if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }
}
