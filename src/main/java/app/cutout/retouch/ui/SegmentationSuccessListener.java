/*
 * Takes the segmentation result. When a foreground exists, it replaces resizedBitmap, while
 * originalBitmap and shaderBitmap get a mutable copy of the uncut photo. The analyzer is then
 * stopped, the image reset and brush-size mode shown.
 */
package app.cutout.retouch.ui;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

import java.io.IOException;

public class SegmentationSuccessListener implements OnSuccessListener {
    public final CutCutActivity activity;
    public final Bitmap bitmap;

    public SegmentationSuccessListener(CutCutActivity cutCutActivity, Bitmap bitmap) {
        this.activity = cutCutActivity;
        this.bitmap  = bitmap;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes the task yields MLImageSegmentation; a null result or a missing
        // foreground leaves resizedBitmap as the uncut decoded photo.
        MLImageSegmentation imageSegmentation = (MLImageSegmentation) o;
        if (imageSegmentation != null && imageSegmentation.getForeground() != null) {
            activity.resizedBitmap =imageSegmentation.getForeground();
        }

        // This copies the photo captured by BitmapLoadTask, not the foreground, and it is mutable;
        // both fields point at the one copy.
        activity.shaderBitmap = activity.originalBitmap = bitmap.copy(bitmap.getConfig(), true);
        if (activity.segmentationAnalyzer != null) {
            try {
                // A failing stop is ignored, so the editor still opens.
                activity.segmentationAnalyzer.stop();
            } catch (IOException ignored) {

            }
        }

        activity.resetImage();

        CutCutActivity.showBrushSizeMode(activity);

    }
}
