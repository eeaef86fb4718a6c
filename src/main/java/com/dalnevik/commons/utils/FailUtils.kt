/*
 * Turns a numeric failure code into a message for display: each of the six codes from Config that
 * are checked here returns its own string resource, looked up through AppUtils with the given
 * context, and any other code returns the errorInfo text passed in.
 */
package com.dalnevik.commons.utils

import android.content.Context
import com.vallato.framework.Config
import com.vallato.framework.utils.AppUtils
import com.dalnevik.commons.R

object FailUtils {

    /**
     * 根据错误码获取错误信息字符串
     */
    fun getNetworkFail(context: Context?, fail: Int, errorInfo: String): String {
        if (fail == Config.NETWORK_FAILED) {
            return AppUtils.getString(context, R.string.network_failed)
        } else if (fail == Config.CODE_FAIL_REQUEST) {
            return AppUtils.getString(context, R.string.code_fail_request)
        } else if (fail == Config.NETWORK_TIME_OUT) {
            return AppUtils.getString(context, R.string.network_time_out)
        } else if (fail == Config.NETWORK_EMPTY) {
            return AppUtils.getString(context, R.string.network_empty)
        } else if (fail == Config.JSON_DATA_ERROR) {
            return AppUtils.getString(context, R.string.json_data_error)
        } else if (fail == Config.NETWORK_UNKNOWN) {
            return AppUtils.getString(context, R.string.network_unknown)
        }
        // When no code above matches, the caller's errorInfo is returned unchanged, so it acts as
        // the fallback message.
        return errorInfo
    }

}
