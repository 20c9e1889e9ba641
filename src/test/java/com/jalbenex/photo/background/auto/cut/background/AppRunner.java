/*
 * Renders the home screen once for inspection. run builds Gamron_mainview through Robolectric's
 * full lifecycle and takes the window's decor view. print walks that view tree depth first, and
 * the same view is then drawn into a bitmap that is written as a PNG. Both steps read the laid-out
 * decor view, so they only work after setup has attached and measured the window.
 */
package com.jalbenex.photo.background.auto.cut.background;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host: launches the home screen under Robolectric with native graphics,
 * prints the visible views' ids and texts and writes a screenshot to target/mainview.png.
 * Not part of the test suite; run it with `mvn test -Dtest=AppRunner`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void run() throws Exception {
        // setup() runs create, start, resume and makes the activity visible, which attaches the
        // decor view and lays it out; without it the view would have no size yet.
        Gamron_mainview activity = Robolectric.buildActivity(Gamron_mainview.class).setup().get();
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // Bitmap.createBitmap rejects a zero width or height, so this depends on the decor view
        // already having been laid out by setup.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File("target/mainview.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // The quality argument is ignored for PNG, which is lossless.
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone cuts off its whole subtree: its children are not
        // printed even if they are themselves visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Ids not defined as resources have no entry name, and getResourceEntryName throws
                // Resources.NotFoundException, a RuntimeException; such an id is printed in hex
                // instead.
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException notAResource) {
                id = "#" + Integer.toHexString(view.getId());
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views with neither an id nor text are not printed, but their children are still visited,
        // and each level indents two more spaces.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
