/*
 * The four package-private hooks editor, backgrounds, shape and ratio are all that differs between
 * the editors: LandscapeEditorTest overrides them and JUnit reruns every test here against
 * Gamron_landscap. open() builds the editor, gives its window focus and idles; each test then
 * works through a, the view helpers and the static fields of AppState. Those static hand-off flags
 * outlive any activity, so clearHandOffs resets them after each test. Images are compared with
 * Bitmap.sameAs against drawables looked up by shape() plus a number.
 */
package com.jalbenex.photo.background.auto.cut.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.jalbenex.photo.background.auto.cut.background.arryitem.Gamron_calssfont;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.ui.gallery.DrawableIds;
import app.ui.gallery.StickerView;

/** The portrait editor's jobs, clicked through its layout; LandscapeEditorTest runs them on the landscape editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortraitEditorTest {
    /**
     * ratio is width to height, so 3:5 is taller than wide and the landscape's 5:3 wider than
     * tall.
     */
    Class<? extends Activity> editor() { return Gamron_portrait.class; }
    int backgrounds() { return 10; }
    String shape() { return "gameron_port_"; }
    int[] ratio() { return new int[]{3, 5}; }

    ActivityController<? extends Activity> controller;
    Activity a;

    void open() {
        controller = Robolectric.buildActivity(editor()).setup();
        // setup() does not deliver window focus, so it is sent explicitly before any view is read.
        controller.windowFocusChanged(true);
        a = controller.get();
        idle();
    }

    @After
    public void clearHandOffs() {
        // Without this reset, a cut or text sticker left by one test would be added to the next
        // editor opened.
        AppState.hasCutBitmap = false;
        AppState.hasNewSticker = false;
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds, idling the main looper first in each
        // round.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) { idle(); Thread.sleep(20); }
        assertTrue(done.getAsBoolean());
    }

    View v(int id) { return a.findViewById(id); }
    ImageView bg() { return a.findViewById(R.id.igm_Viewfrms); }
    Bitmap shown() { return ((BitmapDrawable) bg().getDrawable()).getBitmap(); }
    ViewGroup layer() { return a.findViewById(R.id.stik_ralivew); }
    StickerView sticker(int i) { return (StickerView) layer().getChildAt(i); }
    /**
     * getIdentifier returns 0 when no drawable has that name, so a wrong shape() prefix makes the
     * comparisons fail.
     */
    Bitmap drawable(String name) {
        return BitmapFactory.decodeResource(a.getResources(), a.getResources().getIdentifier(name, "drawable", a.getPackageName()));
    }
    /**
     * Calls a public handler that takes a View by name through reflection, passing a null view; it
     * works on either editor class as long as the method exists.
     */
    void onClick(String method) throws Exception { a.getClass().getMethod(method, View.class).invoke(a, (View) null); }
    /**
     * Presses a button of the latest AlertDialog and idles so the effects of its listener are
     * applied.
     */
    static void answer(int button) { ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick(); idle(); }

    /** Touches the editor's frame (background under the sticker layer) at a point of the layer. */
    void touch(int action, float x, float y) {
        // Adds the layer's left and top, its offset in its parent, to turn a point of the layer
        // into one of the frame, which decides which sticker is hit.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x + layer().getLeft(), y + layer().getTop(), 0);
        v(R.id.fram_mian_layouts).dispatchTouchEvent(event);
        // Returns the event to MotionEvent's pool once it has been dispatched.
        event.recycle();
        idle();
    }

    void tap(float x, float y) { touch(MotionEvent.ACTION_DOWN, x, y); touch(MotionEvent.ACTION_UP, x, y); }

    void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        // A single move straight to the target, so a sticker moves, turns or scales in one step.
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    static void writePng(Bitmap bitmap, File file) throws Exception {
        // Creates missing parent folders, for example DCIM/RemovePhotocrop, on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }

    @Test
    public void opensOnBackgroundOneAndEachThumbnailSetsItsBackground() {
        open();
        assertTrue(shown().sameAs(drawable(shape() + 1)));
        // Runs from the last background down to 1, so a click that leaves the previous background
        // in place is caught at every step.
        for (int i = backgrounds(); i >= 1; i--) {
            // Thumbnail ids are photo_bag_main plus the number, found by name.
            v(a.getResources().getIdentifier("photo_bag_main" + i, "id", a.getPackageName())).performClick();
            assertTrue("background " + i, shown().sameAs(drawable(shape() + i)));
        }
    }

    @Test
    public void colourPickerOkPaintsTheBackground() throws Exception {
        open();
        v(R.id.colr_igmview).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertNull(shown());
        // OK with the dialog's initial colour sets a red background colour and leaves no bitmap
        // shown.
        assertEquals(Color.RED, ((ColorDrawable) bg().getBackground()).getColor());
        v(R.id.photo_bag_main1).performClick();
        // The same dialog reached through the colorbg handler, after background 1 was selected
        // again.
        onClick("colorbg");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertNull(shown());
    }

    @Test
    public void galleryPhotoIsCroppedToTheShapeAndScaledToBackgroundOne() throws Exception {
        open();
        File photo = new File(a.getCacheDir(), "photo.png");
        // a camera-size photo of the editor's shape, then a small photo of another shape
        for (Bitmap picked : new Bitmap[]{solid(400 * ratio()[0], 400 * ratio()[1], Color.BLUE), solid(500, 400, Color.BLUE)}) {
            writePng(picked, photo);
            v(R.id.gallery_igmviews).performClick();
            ShadowActivity editor = shadowOf(a);
            Intent pick = editor.getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // The picked file comes back as the ACTION_PICK result, which the editor answers by
            // starting uCrop.
            editor.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            Intent crop = editor.getNextStartedActivity();
            // UCropActivity is really built from the crop intent, and its recorded result code and
            // output are fed back to the editor.
            ShadowActivity cropper = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).setup().get());
            editor.receiveResult(crop, cropper.getResultCode(), cropper.getResultIntent());
            Bitmap cropped = BitmapFactory.decodeFile(UCrop.getOutput(cropper.getResultIntent()).getPath());
            // Cross-multiplied ratio check with a tolerance of ratio()[1]: for portrait a 600x1000
            // crop gives 3 * 1000 = 3000 and 5 * 600 = 3000.
            assertEquals(ratio()[0] * cropped.getHeight(), ratio()[1] * cropped.getWidth(), ratio()[1]);
            assertEquals(drawable(shape() + 1).getWidth(), shown().getWidth());
            assertEquals(drawable(shape() + 1).getHeight(), shown().getHeight());
            // Whatever the crop's size, the shown background takes background 1's pixel size,
            // whose longer side must be at least 600.
            assertTrue(Math.max(shown().getWidth(), shown().getHeight()) >= 600);
            // Pixel (5, 5) still blue shows the picked photo is shown, not a built-in background.
            assertTrue(Color.blue(shown().getPixel(5, 5)) > 200);
        }
    }

    @Test
    public void stickerDialogAddsStickersThatMoveScaleRotateAndDelete() throws Exception {
        open();
        v(R.id.stikcer_buttons).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.stikfgrdivies);
        // One grid cell per drawable id.
        assertEquals(DrawableIds.ids.length, grid.getAdapter().getCount());
        // Each cell's ImageView has the drawable's own id as its view id.
        ImageView cell = grid.getAdapter().getView(7, null, grid).findViewById(DrawableIds.ids[7]);
        Bitmap art = BitmapFactory.decodeResource(a.getResources(), DrawableIds.ids[7]);
        // Cell images are not set at once, so the test waits until cell 7 shows exactly the art
        // decoded above.
        waitFor(() -> cell.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) cell.getDrawable()).getBitmap().sameAs(art));
        cell.performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, layer().getChildCount());
        StickerView s = sticker(0);
        // A newly added sticker starts selected.
        assertTrue(s.inEdit);
        assertTrue(s.bitmap.sameAs(art));

        // corners() holds x, y pairs; 0,1 and 4,5 are opposite corners, so their midpoint is the
        // centre.
        float[] c = s.corners();
        float cx = (c[0] + c[4]) / 2, cy = (c[1] + c[5]) / 2;
        drag(cx, cy, cx + 10, cy + 5);
        // A drag from the centre only translates: corner 0,1 moves by the same 10 and 5.
        assertEquals(c[0] + 10, s.corners()[0], 0.01);
        assertEquals(c[1] + 5, s.corners()[1], 0.01);
        // the corner handle turned a quarter round the centre, out to 1.5 times its distance
        cx += 10;
        cy += 5;
        c = s.corners();
        float dx = 1.5f * (c[4] - cx), dy = 1.5f * (c[5] - cy);
        // Turning (dx, dy) by a quarter gives (-dy, dx): a corner 20, 10 from the centre becomes
        // 30, 15 at 1.5 times and is dragged to centre plus (-15, 30); the opposite corner must
        // end at centre plus (15, -30).
        drag(c[4], c[5], cx - dy, cy + dx);
        assertEquals(cx - dy, s.corners()[4], 0.5);
        assertEquals(cy + dx, s.corners()[5], 0.5);
        assertEquals(cx + dy, s.corners()[0], 0.5);
        assertEquals(cy - dx, s.corners()[1], 0.5);

        // A tap at 1, 1, outside the sticker, deselects it; a tap at its centre selects it again.
        tap(1, 1);
        assertFalse(s.inEdit);
        tap(cx, cy);
        assertTrue(s.inEdit);
        // Tapping corner 0,1 of a selected sticker removes it from the layer.
        tap(s.corners()[0], s.corners()[1]);
        assertEquals(0, layer().getChildCount());
    }

    @Test
    public void cutCreationIsUsedAsStickerOrDeleted() throws Exception {
        open();
        // The creations dialog lists files in DCIM/RemovePhotocrop; one 50x30 green PNG is put
        // there.
        File cut = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RemovePhotocrop/cut.png");
        writePng(solid(50, 30, Color.GREEN), cut);
        // After either answer the layer holds one sticker 50 pixels wide, selected only after the
        // positive answer; the negative answer is the one that deletes the file and toasts.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            v(R.id.cutter_igmvew).performClick();
            Dialog creations = ShadowDialog.getLatestDialog();
            GridView grid = creations.findViewById(R.id.gridviewsavrs);
            assertEquals(1, grid.getAdapter().getCount());
            // Clicking the cell's image opens an AlertDialog whose answer is given next.
            grid.getAdapter().getView(0, null, grid).findViewById(R.id.stik_imgvs).performClick();
            answer(button);
            assertFalse(creations.isShowing());
            assertEquals(1, layer().getChildCount());
            assertEquals(50, sticker(0).bitmap.getWidth());
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, sticker(0).inEdit);
        }
        assertFalse(cut.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cutLeftByAnotherScreenIsASelectableStickerThatDeletes() {
        AppState.cutBitmap = solid(60, 60, Color.YELLOW);
        // A cut left in AppState before open is added as the first sticker when the editor starts.
        AppState.hasCutBitmap = true;
        open();
        StickerView s = sticker(0);
        assertTrue(s.inEdit);
        float[] c = s.corners();
        tap(1, 1);
        assertFalse(s.inEdit);
        tap((c[0] + c[4]) / 2, (c[1] + c[5]) / 2);
        assertTrue(s.inEdit);
        tap(c[0], c[1]);
        assertEquals(0, layer().getChildCount());
    }

    @Test
    public void textScreenOpensAndItsTextIsAddedOnResume() {
        open();
        v(R.id.textvie_texts).performClick();
        assertEquals(Gamron_calssfont.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Bitmap text = solid(80, 20, Color.BLACK);
        AppState.newStickerBitmap = text;
        AppState.hasNewSticker = true;
        controller.pause().resume();
        // The second pause and resume adds nothing more, so the text bitmap is added only once.
        controller.pause().resume();
        assertEquals(1, layer().getChildCount());
        // assertSame: the sticker uses the very bitmap object that was handed over.
        assertSame(text, sticker(0).bitmap);
        assertTrue(sticker(0).inEdit);
    }

    @Test
    public void saveWritesTheCompositionAsJpegAndOpensTheShareScreen() throws Exception {
        open();
        v(R.id.save_imgvies).performClick();
        // Saving does not finish within the click, so the test polls until an activity is started.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Gamron_sharedelte.class.getName(), share.getComponent().getClassName());
        // The share intent's data is the plain file path, so toString gives it directly.
        File saved = new File(share.getData().toString());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RemovePhotoBackground"), saved.getParentFile());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the size and type, without decoding any pixels.
        BitmapFactory.decodeFile(saved.getPath(), bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        // saved right after opening: the frame has the shape image's size, and the composition is
        // opaque to its edges, so nothing is cut off
        View shapeImage = v(R.id.exjestimgview);
        assertEquals(shapeImage.getWidth(), v(R.id.fram_mian_layouts).getWidth());
        assertEquals(shapeImage.getHeight(), v(R.id.fram_mian_layouts).getHeight());
        // The same cross-multiplied ratio check, here on the shape image shown in the frame.
        assertEquals(ratio()[0] * shapeImage.getHeight(), ratio()[1] * shapeImage.getWidth(), ratio()[1]);
        assertEquals(shapeImage.getWidth(), bounds.outWidth);
        assertEquals(shapeImage.getHeight(), bounds.outHeight);
    }

    @Test
    public void saveThatCannotWriteSaysSoAndOpensNoShareScreen() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RemovePhotoBackground");
        folder.getParentFile().mkdirs();
        // A plain file where the folder should be keeps the folder from being created, so the
        // write fails.
        assertTrue(folder.createNewFile());
        open();
        v(R.id.save_imgvies).performClick();
        // The failure comes as a toast, awaited because the save does not finish within the click.
        waitFor(() -> "Couldn't save photo, error".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        // Removes the blocking file so the folder can be created again.
        assertTrue(folder.delete());
    }

    @Test
    public void panelTogglesBackClosesItFirstAndBannerRunsOnTheStandIn() {
        open();
        View panel = v(R.id.liervforbgs);
        assertEquals(View.GONE, panel.getVisibility());
        // back_imgview toggles the panel each click; the third click opens it for the back key
        // below.
        v(R.id.back_imgview).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        v(R.id.back_imgview).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        v(R.id.back_imgview).performClick();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, panel.getVisibility());
        // With the panel open, the back key closes it and keeps the editor running.
        assertFalse(a.isFinishing());

        v(R.id.stikcer_buttons).performClick();
        idle();
        ViewGroup ads = ShadowDialog.getLatestDialog().findViewById(R.id.ad_view_container);
        // The sticker dialog puts a banner AdView into its container.
        assertTrue(ads.getChildAt(0) instanceof AdView);
        ShadowDialog.getLatestDialog().dismiss();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With the panel closed and the dialog dismissed, the back key finishes the editor.
        assertTrue(a.isFinishing());
    }
}
