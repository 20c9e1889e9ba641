package app.promo.dialogs.eraser.inference;

import android.content.Context;
import android.graphics.Bitmap;

import org.tensorflow.contrib.android.TensorFlowInferenceInterface;

import app.image.utils.bitmap.BitmapUtils;
import app.promo.dialogs.eraser.EraserView;

/**
 * Runs the person segmentation model on the picture: the picture is scaled to the model's square input, fed as RGB in
 * 0..1, and the fetched per-pixel person probability (0 remove, 1 keep) becomes the picture's alpha at its own size.
 * The cut-out goes to the callback.
 */
public class ProcessRunnable implements Runnable {

    public static final String MODEL_FILE = "file:///android_asset/person_segmentation.pb", INPUT = "input", OUTPUT = "output";
    public static final int SIZE = 256;
    public final Context context;
    public final EraserView.ProcessCallback callback;
    public final Bitmap bitmap;

    public ProcessRunnable(Context context, EraserView.ProcessCallback callback, Bitmap bitmap) {
        this.context = context;
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        int[] pixels = new int[SIZE * SIZE];
        Bitmap.createScaledBitmap(bitmap, SIZE, SIZE, true).getPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
        float[] input = new float[SIZE * SIZE * 3], mask = new float[SIZE * SIZE];
        for (int i = 0; i < pixels.length; i++) {
            input[i * 3] = (pixels[i] >> 16 & 255) / 255f;
            input[i * 3 + 1] = (pixels[i] >> 8 & 255) / 255f;
            input[i * 3 + 2] = (pixels[i] & 255) / 255f;
        }
        TensorFlowInferenceInterface inference = new TensorFlowInferenceInterface(context.getAssets(), MODEL_FILE);
        inference.feed(INPUT, input, 1, SIZE, SIZE, 3);
        inference.run(new String[]{OUTPUT});
        inference.fetch(OUTPUT, mask);
        inference.close();
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Math.round(Math.max(0f, Math.min(1f, mask[i])) * 255) << 24;
        }
        // applyMask stretches the mask back to the picture's size.
        callback.onProcessed(BitmapUtils.applyMask(bitmap, Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888)));
    }
}
