// Stand-in for Huawei ML Kit (MLImageSegmentationSetting): the analyzer settings and their builder; the stand-in analyzer reads none of them.
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationSetting {

    private MLImageSegmentationSetting() {
    }

    public static class Factory {
        public Factory setExact(boolean exact) {
            return this;
        }

        public Factory setAnalyzerType(int analyzerType) {
            return this;
        }

        public Factory setScene(int scene) {
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting();
        }
    }
}
