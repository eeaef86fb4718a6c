// Stand-in for Huawei HMS Scan Kit's encoding failure (com.huawei.hms.hmsscankit.WriterException); not served.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
