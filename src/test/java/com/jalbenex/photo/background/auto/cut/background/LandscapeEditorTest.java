package com.jalbenex.photo.background.auto.cut.background;

import android.app.Activity;

import org.robolectric.annotation.GraphicsMode;

/** The landscape editor runs the portrait editor's tests on its fourteen 5:3 backgrounds. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LandscapeEditorTest extends PortraitEditorTest {
    @Override Class<? extends Activity> editor() { return Gamron_landscap.class; }
    @Override int backgrounds() { return 14; }
    @Override String shape() { return "gameron_land_"; }
    @Override int[] ratio() { return new int[]{5, 3}; }
}
