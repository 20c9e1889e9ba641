/*
 * Covers the auto cut editor and the photo picker under Robolectric with native graphics. Each
 * editor test writes a two-colour photo into a temporary folder, opens CutCutActivity on its path
 * and waits until loading ends or the activity closes. Strokes are given in bitmap coordinates and
 * converted with the image view's current zoom and translation. Results are read from the working
 * bitmap or the saved PNG. Saving goes through the static GlobalAppData.directSave flag, which
 * each saving test turns back off afterwards.
 */
package com.jalbenex.photo.background.auto.cut.background.retouch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbenex.photo.background.auto.cut.background.R;
import com.jalbenex.photo.background.auto.cut.background.photogallery.GlobalAppData;
import com.jalbenex.photo.background.auto.cut.background.photogallery.PhotoSelectionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The auto cut editor (CutCutActivity) and the photo picker that leads to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutCutTest {
    /**
     * A fresh folder per test, so each photo file is removed after its test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF;

    /** A w x h photo, red left of x = split (or above y = split when tall) and blue beyond. */
    private File photo(String name, int w, int h, boolean sideBySide, Bitmap.CompressFormat format) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(BLUE);
        // sideBySide paints the left half red, otherwise the top half; for a 100x100 photo that is
        // not side by side, rows 0 to 49 are red and rows 50 to 99 blue.
        for (int x = 0; x < (sideBySide ? w / 2 : w); x++)
            for (int y = 0; y < (sideBySide ? h : h / 2); y++) b.setPixel(x, y, RED);
        File f = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(format, 100, out);
        }
        return f;
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Alternates 20 ms of main-looper time with 10 ms of real sleep, for up to 300 rounds,
        // then fails if the condition still does not hold.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private CutCutActivity open(File f) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CutCutActivity.class).putExtra("path", f.getPath());
        CutCutActivity a = Robolectric.buildActivity(CutCutActivity.class, i).setup().get();
        // Either ending counts; once the activity is finishing, the loading dialog is not checked.
        waitFor(() -> a.isFinishing() || !a.loadingDialog.isShowing());
        return a;
    }

    private static void click(CutCutActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One finger across bitmap row by from x0 to x1, held `offset` view pixels below the row. */
    private static void stroke(CutCutActivity a, float by, float x0, float x1, float offset) {
        TouchImageView v = a.touchImageView;
        float z = v.getCurrentZoom();
        PointF t = v.getTransForm();
        // Bitmap to view: multiply by the zoom and add the translation. The offset is added to y
        // only, so the finger sits below the row it works on. For zoom 2, translation (10, 0), row
        // 25 and offset 41: y = 25 * 2 + 0 + 41 = 91.
        float y = by * z + t.y + offset;
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0 * z + t.x, y, 0));
        // Eleven moves, evenly spaced from x0 to x1 inclusive, go between the down and the up.
        for (int i = 0; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, (x0 + (x1 - x0) * i / 10) * z + t.x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1 * z + t.x, y, 0));
    }

    /** Two fingers at (100 ± spread, 100). */
    private static MotionEvent two(int action, float spread) {
        MotionEvent.PointerProperties[] p = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] c = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // Pointer 0 keeps the default id 0; only the second pointer needs id 1.
        p[1].id = 1;
        c[0].x = 100 - spread;
        c[1].x = 100 + spread;
        c[0].y = c[1].y = 100;
        return MotionEvent.obtain(0, 0, action, 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static String text(CutCutActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void eraseRestoreUndoPaletteAndSaveATransparentPng() throws Exception {
        CutCutActivity a = open(photo("p.png", 100, 100, false, Bitmap.CompressFormat.PNG));
        assertEquals(RED, a.workBitmap.getPixel(50, 25));
        // nothing to undo or redo yet: both buttons dimmed and disabled
        for (View button : new View[]{a.undoButton, a.redoButton}) {
            assertFalse(button.isEnabled());
            assertEquals(0.3f, button.getAlpha(), 0);
        }
        // The view shows the very bitmap being edited, so pixel checks on workBitmap match what is
        // drawn.
        assertEquals(a.workBitmap, ((android.graphics.drawable.BitmapDrawable) a.touchImageView.getDrawable()).getBitmap());

        // Thinnest brush (50 view px), finger 41 px (40 × density 1, plus 1) below where it erases.
        a.brushSizeSeekBar.setProgress(0);
        a.offsetSeekBar.setProgress(40);
        stroke(a, 25, 10, 90, 41);
        assertEquals("1", text(a, R.id.tv_undo));
        assertTrue(a.undoButton.isEnabled());
        assertFalse(a.redoButton.isEnabled());
        assertEquals(0, Color.alpha(a.workBitmap.getPixel(50, 25)));
        // Row 5 lies outside the thinnest brush around row 25, and row 75 is blue, so only the
        // stroked band is cleared.
        assertEquals(RED, a.workBitmap.getPixel(50, 5));
        assertEquals(BLUE, a.workBitmap.getPixel(50, 75));

        click(a, R.id.lin_Background);
        RecyclerView colors = a.findViewById(R.id.recycler_view_color_picker);
        // The second swatch sets the accent colour behind the image; the first sets colour 0,
        // which is fully transparent.
        colors.getChildAt(1).performClick();
        assertEquals(ContextCompat.getColor(a, R.color.colorAccent), ((ColorDrawable) a.transparentBg.getBackground()).getColor());
        colors.getChildAt(0).performClick();
        assertEquals(0, ((ColorDrawable) a.transparentBg.getBackground()).getColor());

        // Restore shows the erased pixels faintly, and its strokes paint the photo back.
        click(a, R.id.lin_Restore);
        // Restore mode shows erased pixels at alpha 150 instead of 0.
        assertEquals(150, Color.alpha(a.workBitmap.getPixel(20, 25)));
        a.brushSizeSeekBar.setProgress(0);
        stroke(a, 25, 40, 60, 41);
        assertEquals(RED, a.workBitmap.getPixel(50, 25));
        assertEquals("2", text(a, R.id.tv_undo));
        // Redo stays dimmed because the new stroke leaves nothing to redo.
        assertEquals(0.3f, a.redoButton.getAlpha(), 0);

        click(a, R.id.btn_undo);
        // The first undo takes back the restore stroke, so (50, 25) is faint again; the second
        // takes back the erase, so (20, 25) is red.
        assertEquals(150, Color.alpha(a.workBitmap.getPixel(50, 25)));
        assertEquals("1", text(a, R.id.tv_redo));
        click(a, R.id.btn_undo);
        assertEquals(RED, a.workBitmap.getPixel(20, 25));
        assertEquals(0.3f, a.undoButton.getAlpha(), 0);
        click(a, R.id.btn_redo);
        click(a, R.id.btn_redo);
        assertEquals(RED, a.workBitmap.getPixel(50, 25));
        assertEquals("2", text(a, R.id.tv_undo));
        // With the redo stack empty again, its counter is blank rather than "0".
        assertEquals("", text(a, R.id.tv_redo));

        click(a, R.id.back_button);
        // The leave dialog's right button only closes the dialog, and the activity stays open.
        a.alertDialog.findViewById(R.id.btn_right).performClick();
        assertFalse(a.alertDialog.isShowing());
        assertFalse(a.isFinishing());

        // The flag is set back right after the save, so it is false again for later tests.
        GlobalAppData.directSave = true;
        click(a, R.id.lin_save);
        waitFor(a::isFinishing);
        GlobalAppData.directSave = false;
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RemovePhotocrop").listFiles();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // The faint restore preview is not saved: a pixel that was erased and never restored comes
        // out as fully transparent 0.
        assertEquals(0, png.getPixel(20, 25));
        assertEquals(RED, png.getPixel(50, 25));
        assertEquals(RED, png.getPixel(50, 5));
        assertEquals(BLUE, png.getPixel(50, 75));
    }

    @Test
    public void largePhotoOpensReducedToTheScreenAndAFailedSaveSaysSo() throws Exception {
        // twice the default screen (320x470 px) each way decodes at half size
        CutCutActivity a = open(photo("big.png", 640, 940, false, Bitmap.CompressFormat.PNG));
        assertEquals(320, a.workBitmap.getWidth());
        assertEquals(470, a.workBitmap.getHeight());

        // a plain file where the save folder belongs: the PNG cannot be written
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RemovePhotocrop");
        folder.getParentFile().mkdirs();
        // createNewFile must succeed, which shows nothing was at that path yet.
        assertTrue(folder.createNewFile());
        GlobalAppData.directSave = true;
        click(a, R.id.lin_save);
        waitFor(() -> "Couldn't save photo, error".equals(ShadowToast.getTextOfLatestToast()));
        GlobalAppData.directSave = false;
        assertFalse(a.isFinishing());
        // Deleting the plain file again frees the save location for other tests.
        assertTrue(folder.delete());
    }

    @Test
    public void rotatedPhotoOpensTurnedZoomsAndBackYesCloses() throws Exception {
        File f = photo("r.jpg", 60, 30, true, Bitmap.CompressFormat.JPEG);
        ExifInterface exif = new ExifInterface(f.getPath());
        // With ORIENTATION_ROTATE_90, the 60x30 picture opens as 30x60 with its red left half on
        // top.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        CutCutActivity a = open(f);
        assertEquals(30, a.workBitmap.getWidth());
        assertEquals(60, a.workBitmap.getHeight());
        // JPEG compression shifts colours, so channels are checked against loose bounds rather
        // than exact values.
        assertTrue(Color.red(a.workBitmap.getPixel(15, 10)) > 200 && Color.blue(a.workBitmap.getPixel(15, 10)) < 60);
        assertTrue(Color.blue(a.workBitmap.getPixel(15, 50)) > 200 && Color.red(a.workBitmap.getPixel(15, 50)) < 60);

        // Zoom: one finger draws nothing, two fingers spreading twice as wide double the zoom.
        click(a, R.id.lin_Zoom);
        float zoom = a.touchImageView.getCurrentZoom();
        stroke(a, 30, 5, 25, 0);
        // In zoom mode a one-finger stroke records nothing on the undo stack.
        assertTrue(a.undoStack.isEmpty());
        TouchImageView v = a.touchImageView;
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 80, 100, 0));
        // The pair goes down at x 80 and 120, 40 px apart. The move to 60 and 140 doubles the
        // distance to 80, so the zoom doubles.
        v.dispatchTouchEvent(two(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20));
        v.dispatchTouchEvent(two(MotionEvent.ACTION_MOVE, 40));
        assertEquals(2 * zoom, v.getCurrentZoom(), 0.01);

        click(a, R.id.back_button);
        // The left button confirms leaving: the activity finishes with RESULT_CANCELED.
        a.alertDialog.findViewById(R.id.btn_left).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void undecodablePhotoToastsAndCloses() throws Exception {
        File f = tmp.newFile("bad.jpg");
        Files.write(f.toPath(), "not a picture".getBytes());
        CutCutActivity a = open(f);
        assertTrue(a.isFinishing());
        assertEquals("Image may be corrupted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoSelectionAnswersThePickedFileOrCancel() throws Exception {
        byte[] bytes = Files.readAllBytes(photo("s.png", 4, 4, true, Bitmap.CompressFormat.PNG).toPath());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked content URI serves the PNG's bytes, so the activity can copy them out.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(bytes));
        // OK with the URI and CANCELED with no data are each tried on a fresh activity.
        for (int result : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            ShadowActivity s = shadowOf(Robolectric.buildActivity(PhotoSelectionActivity.class).setup().get());
            Intent pick = s.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
            // The result code is passed straight through; on OK, the imgUrl extra names a file
            // holding the same bytes that were served.
            s.receiveResult(pick, result, result == Activity.RESULT_OK ? new Intent().setData(picked) : null);
            assertEquals(result, s.getResultCode());
            if (result == Activity.RESULT_OK)
                assertArrayEquals(bytes, Files.readAllBytes(new File(s.getResultIntent().getStringExtra("imgUrl")).toPath()));
        }
    }
}
