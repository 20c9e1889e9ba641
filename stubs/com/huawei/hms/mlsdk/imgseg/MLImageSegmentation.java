// Stand-in for Huawei ML Kit (MLImageSegmentation): a segmentation result; the stand-in analyzer finds no foreground.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {
    private final Bitmap foreground;

    MLImageSegmentation(Bitmap foreground) {
        this.foreground = foreground;
    }

    /** The cut-out person, or null when none was found. */
    public Bitmap getForeground() {
        return foreground;
    }
}
