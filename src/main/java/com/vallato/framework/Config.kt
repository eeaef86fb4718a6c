package com.vallato.framework

/**
 * Result codes of requests: CODE_SUCCESS for a good reply, the others for failures that FailUtils
 * turns into local messages. A server status other than "200" is reported as 400 with its message.
 */
object Config {
    const val CODE_SUCCESS = 200
    const val CODE_FAIL_REQUEST = 1000
    const val JSON_DATA_ERROR = 1001
    const val NETWORK_EMPTY = 1002
    const val NETWORK_TIME_OUT = 1003
    const val NETWORK_FAILED = 1004
    const val NETWORK_UNKNOWN = 1005
}
