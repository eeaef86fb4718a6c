// Stand-in for the WeChat open SDK's response (com.tencent.mm.opensdk.modelbase.BaseResp); the served jar does not load on the JVM.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
    private final int type;

    public BaseResp(int type, int errCode, String errStr) {
        this.type = type;
        this.errCode = errCode;
        this.errStr = errStr;
    }

    public int getType() {
        return type;
    }
}
