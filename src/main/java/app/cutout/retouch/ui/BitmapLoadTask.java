/*
 * Decodes the editor's chosen image on a worker thread and stores it in the activity's
 * resizedBitmap. The decode is scaled down by a power of two toward the screen size and turned
 * upright by its EXIF orientation. Back on the UI thread, a null result ends the activity with a
 * cancelled result. Otherwise the bitmap is sent to an image segmentation analyzer, and its
 * success and failure listeners carry on from there. imagePath, screenWidth and screenHeight must
 * be set on the activity before run is called.
 */
package app.cutout.retouch.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;
import android.widget.Toast;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.jalbenex.photo.background.auto.cut.background.retouch.CutCutActivity;

import java.io.File;

public class BitmapLoadTask implements Runnable {

    public final CutCutActivity activity;
    public BitmapLoadTask(CutCutActivity cutCutActivity) {
        this.activity = cutCutActivity;
    }

    @Override
    public void run() {

        String path = activity.imagePath;
        Bitmap bitmap;
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated; an undecodable file leaves them at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // The targets are the editor's screen, so a larger photo decodes at a power-of-two reduction.
        int targetWidth = activity.screenWidth;
        int targetHeight = activity.screenHeight;
        // With a screen height of -1 the target becomes the photo's own height, so the loop below
        // can never double and the photo decodes at full size.
        if (targetHeight == -1) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            targetHeight = options.outHeight;
        }
        // Decode the bounds again into fresh options for the final decode
        options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Calculate inSampleSize

        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // A photo within the screen keeps inSampleSize 1 and decodes at full size.
        if (height > targetHeight || width > targetWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= targetHeight
                    && (halfWidth / inSampleSize) >= targetWidth) {
                // Example: a 3000×4000 photo on a 1080×1920 screen gives halves 1500 and 2000; at
                // 1 both pass (2000≥1920, 1500≥1080), so it becomes 2; at 2, 1000<1920 stops it,
                // decoding 1500×2000.
                inSampleSize *= 2;
            }
        }

        // Decode bitmap with inSampleSize set
        options.inSampleSize = inSampleSize;

        options.inJustDecodeBounds = false;
        // ARGB_8888 stores each pixel as four 8-bit channels, including alpha.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inDither = true;

        //RotateImage
        int rotate = 0;
        try {

            File imageFile = new File(path);
            final String abspath = imageFile.getAbsolutePath();
            ExifInterface exif = new ExifInterface(abspath);
            // A missing tag reads as ORIENTATION_NORMAL; that value and any flip orientation leave
            // rotate at 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
            Log.i("RotateImage", "Exif orientation: " + orientation);
            Log.i("RotateImage", "Rotate value: " + rotate);

        } catch (Exception e) {
            // An unreadable EXIF block leaves rotate at 0, so the image is simply decoded
            // unrotated.
            e.printStackTrace();
        }


        // Rotation happens after the sampled decode, by copying through the matrix with filtering;
        // a 90 or 270 turn swaps width and height.
        if (rotate > 0) {

            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            Bitmap tempBitmap = BitmapFactory.decodeFile(path, options);

            // The null check keeps a failed decode from reaching createBitmap and passes null on
            // to the UI-thread branch.
            bitmap = tempBitmap == null ? null : Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(),
                    tempBitmap.getHeight(), matrix, true);
        } else {
            bitmap = BitmapFactory.decodeFile(path, options);
        }

        // resizedBitmap is written here on the worker thread and read again inside the UI runnable
        // below.
        activity.resizedBitmap = bitmap;

        if (activity.resizedBitmap != null) {
            Log.d("resizedBitmap", "resizedBitmap : w" +
                    activity.resizedBitmap.getWidth() + " h " + activity.resizedBitmap.getHeight());
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Null here means decoding failed, so the user sees a toast and the caller gets
                // RESULT_CANCELED.
                if (activity.resizedBitmap == null) {
                    Toast.makeText(activity, "Image may be corrupted", Toast.LENGTH_SHORT).show();
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                } else {
                    final Bitmap bitmap = activity.resizedBitmap;

                    // Create an ImageSegmentation analyzer.
                    MLImageSegmentationSetting init = new MLImageSegmentationSetting.Factory()
                            .setExact(true)
                            .setAnalyzerType(0)
                            .setScene(2)
                            .create();
                    // The analyzer is stored on the activity so that either listener can stop it
                    // when analysis ends.
                    activity.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(init);

                    // Wrap the bitmap in an MLFrame for the analyzer.
                    MLFrame mlFrame = MLFrame.fromBitmap(bitmap);

                    // Both listeners get the same decoded bitmap, and each copies it into
                    // originalBitmap whatever the outcome.
                    activity.segmentationAnalyzer.asyncAnalyseFrame(mlFrame).addOnSuccessListener(new SegmentationSuccessListener(activity, bitmap))
                            .addOnFailureListener(new SegmentationFailureListener(activity, bitmap));
                }
            }
        });

    }
}
