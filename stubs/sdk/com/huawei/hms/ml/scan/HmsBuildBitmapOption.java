// Stand-in for Huawei HMS Scan Kit's code-drawing options (com.huawei.hms.ml.scan.HmsBuildBitmapOption); not served.
// Only the defaults are used: black code on white, one module of margin.
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {
    public static class Creator {
        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption();
        }
    }
}
