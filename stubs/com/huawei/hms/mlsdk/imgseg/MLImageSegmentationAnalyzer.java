// Stand-in for Huawei ML Kit (MLImageSegmentationAnalyzer): no segmentation model can be had, so each analysis succeeds with no foreground and the picture stays whole.
package com.huawei.hms.mlsdk.imgseg;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public class MLImageSegmentationAnalyzer {

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        return new Task<>(new MLImageSegmentation(null));
    }

    public void stop() throws IOException {
    }
}
