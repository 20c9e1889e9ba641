// Stand-in for uCrop (com.yalantis.ucrop.UCropActivity): crops the largest centred rectangle of the asked ratio, caps its size, writes the output and returns its uri, without UI.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        try {
            Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            Bitmap source;
            try (InputStream is = getContentResolver().openInputStream((Uri) in.getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
                source = BitmapFactory.decodeStream(is);
            }
            if (source == null || output == null) {
                throw new IOException("picture cannot be read");
            }
            int width = source.getWidth();
            int height = source.getHeight();
            float ax = in.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0);
            float ay = in.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0);
            int cropWidth = width;
            int cropHeight = height;
            if (ax > 0 && ay > 0) {
                // Keep the full side whose ratio is the narrower one, cut the other.
                if (width * ay > height * ax) {
                    cropWidth = Math.max(1, Math.round(height * ax / ay));
                } else {
                    cropHeight = Math.max(1, Math.round(width * ay / ax));
                }
            }
            int maxWidth = in.getIntExtra(UCrop.EXTRA_MAX_WIDTH, 0);
            int maxHeight = in.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, 0);
            float scale = 1f;
            if (maxWidth > 0 && maxHeight > 0) {
                scale = Math.min(1f, Math.min((float) maxWidth / cropWidth, (float) maxHeight / cropHeight));
            }
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                    cropWidth, cropHeight, matrix, true);
            String format = in.getStringExtra(UCrop.EXTRA_FORMAT);
            try (OutputStream os = getContentResolver().openOutputStream(output)) {
                // Quality is fixed at 90 here, while uCrop reads it from its compression-quality
                // option and uses 90 only as the default.
                if (!cropped.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format), 90, os)) {
                    throw new IOException("picture cannot be written");
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception | OutOfMemoryError e) {
            // No error extra is attached here, unlike uCrop, which returns the throwable with
            // RESULT_ERROR so that UCrop.getError can report it.
            setResult(UCrop.RESULT_ERROR);
        }
        finish();
    }
}
