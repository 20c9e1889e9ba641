/*
 * Each test writes small JPEGs into the DCIM folder held in folder before it starts the gallery,
 * so the gallery lists them when it opens. The @Before hook makes external storage contain that
 * folder, which the share test needs when it asks the provider to resolve a content uri for a file
 * there. The tests then read what Robolectric recorded: started intents, toasts and the grid's
 * adapter.
 */
package com.jalbenex.photo.background.auto.cut.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.GridView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** My creations (Gamron_mygalley) and the share screen (Gamron_sharedelte), on pictures saved in DCIM/RemovePhotoBackground. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RemovePhotoBackground");

    @Before
    public void dcimInExternalStorage() {
        // As on a device, DCIM lies inside external storage (the FileProvider's root); Robolectric puts them apart.
        ShadowEnvironment.setExternalStorageDirectory(folder.getParentFile().getParentFile().toPath());
    }

    /**
     * Writes a 4x4 bitmap as JPEG at quality 90; only the file's name and presence matter. mkdirs
     * does nothing if the folder already exists.
     */
    private File save(String name) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static Gamron_mygalley gallery() {
        return Robolectric.buildActivity(Gamron_mygalley.class).setup().get();
    }

    @Test
    public void galleryShowsEachPictureAndTapOpensShareScreenWithItsPath() throws Exception {
        File older = save("1000.jpg");
        // The names set the order checked below: 2000.jpg is expected at position 0 and 1000.jpg
        // at position 1.
        File newer = save("2000.jpg");
        Gamron_mygalley gallery = gallery();
        GridView grid = gallery.findViewById(R.id.gallery_grid);
        assertEquals(View.GONE, gallery.findViewById(R.id.gallery_empty).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        // Two children means the grid really laid out both cells, not only that the adapter
        // reports two items.
        assertEquals(2, grid.getChildCount());

        // performItemClick takes the view, the position and the id; position 1 must open the share
        // screen for 1000.jpg.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gamron_sharedelte.class.getName(), open.getComponent().getClassName());
        // The intent's data carries the plain absolute path, read back with getPath.
        assertEquals(older.getAbsolutePath(), open.getData().getPath());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(newer.getAbsolutePath(), shadowOf(gallery).getNextStartedActivity().getData().getPath());
    }

    @Test
    public void shareSendsTheReadablePictureAndDeleteRemovesIt() throws Exception {
        File kept = save("1000.jpg");
        File picture = save("2000.jpg");
        ActivityController<Gamron_mygalley> gallery = Robolectric.buildActivity(Gamron_mygalley.class).setup();
        // The share screen is started directly with a uri parsed from the plain path, the same
        // form the gallery sends.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Gamron_sharedelte.class).setData(Uri.parse(picture.getAbsolutePath()));
        Gamron_sharedelte share = Robolectric.buildActivity(Gamron_sharedelte.class, open).setup().get();

        share.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getType().startsWith("image/"));
        // The chooser wraps an ACTION_SEND; the read grant flag lets the app chosen from it open
        // the content uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content uri rather than a file one: file uris cannot be handed to other apps on
        // current Android.
        assertEquals("content", stream.getScheme());
        // Other apps reach the picture through the provider: it resolves the uri to this file.
        try (Cursor row = share.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            // DISPLAY_NAME and SIZE must match the name and byte length of 2000.jpg, which proves
            // the uri points at that file.
            assertEquals("2000.jpg", row.getString(row.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(picture.length(), row.getLong(row.getColumnIndex(OpenableColumns.SIZE)));
        }

        share.findViewById(R.id.delete_btn).performClick();
        // Idling lets the toast and the finish posted by the delete run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picture.exists());
        assertTrue(kept.exists());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
        // Back on the gallery, it lists the folder again.
        GridView grid = gallery.pause().resume().get().findViewById(R.id.gallery_grid);
        // pause then resume makes the gallery read the folder again; one file remains, and getItem
        // returns its absolute path as a string.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(kept.getAbsolutePath(), grid.getAdapter().getItem(0));
    }

    @Test
    public void emptyFolderShowsTheMessage() {
        // No save() call here, so the folder may not exist at all; the gallery must treat that as
        // empty.
        Gamron_mygalley gallery = gallery();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.gallery_empty).getVisibility());
        assertEquals(View.GONE, gallery.findViewById(R.id.gallery_grid).getVisibility());
    }
}
