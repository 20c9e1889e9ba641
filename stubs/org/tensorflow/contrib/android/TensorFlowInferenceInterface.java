// Stand-in for TensorFlow Android inference (TensorFlowInferenceInterface): no runtime or model can be had, so a run finds nothing to remove and every fetched mask value is 1 (keep everything).
package org.tensorflow.contrib.android;

import android.content.res.AssetManager;

import java.util.Arrays;

public class TensorFlowInferenceInterface {

    /** Loads nothing: the model file is not read. */
    public TensorFlowInferenceInterface(AssetManager assets, String modelFile) {
    }

    public void feed(String inputName, float[] src, long... dims) {
    }

    public void run(String[] outputNames) {
    }

    /** Fills dst with the mask value 1.0f (person everywhere). */
    public void fetch(String outputName, float[] dst) {
        Arrays.fill(dst, 1.0f);
    }

    public void close() {
    }
}
