// Stand-in for the WeChat open SDK's constants (com.tencent.mm.opensdk.constants.ConstantsAPI). The served
// wechat-sdk-android jar has no stack map frames (class version 51), so the JVM under Robolectric refuses it.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
