/*
 * Handles a failed segmentation by keeping the decoded photo uncut. It then runs the same closing
 * steps as the success path: copy into originalBitmap and shaderBitmap, stop the analyzer, reset
 * the image and show brush-size mode. resizedBitmap stays as BitmapLoadTask decoded it.
 */
package app.cutout.retouch.ui;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.OnFailureListener;
import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

import java.io.IOException;

public class SegmentationFailureListener implements OnFailureListener {

    public final CutCutActivity activity;
    public final Bitmap bitmap;
    public SegmentationFailureListener(CutCutActivity cutCutActivity, Bitmap bitmap) {
        this.activity = cutCutActivity;
        this.bitmap  = bitmap;
    }

    @Override
    public void onFailure(Exception e) {
        // Processing for failure cases.
        activity.shaderBitmap = activity.originalBitmap = bitmap.copy(bitmap.getConfig(), true);

        if (activity.segmentationAnalyzer != null) {
            try {
                // An IOException from stop is ignored, so resetImage and the mode switch still
                // run.
                activity.segmentationAnalyzer.stop();
            } catch (IOException ignored) {
            }
        }

        activity.resetImage();
        CutCutActivity.showBrushSizeMode(activity);

    }
}
