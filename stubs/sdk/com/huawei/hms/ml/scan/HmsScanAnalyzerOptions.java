// Stand-in for Huawei HMS Scan Kit's decode options (com.huawei.hms.ml.scan.HmsScanAnalyzerOptions); not served.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    /** A still picture (album): decoded more thoroughly than a camera frame. */
    public final boolean photoMode;

    HmsScanAnalyzerOptions(boolean photoMode) {
        this.photoMode = photoMode;
    }

    public static class Creator {
        private boolean photoMode;

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(photoMode);
        }
    }
}
