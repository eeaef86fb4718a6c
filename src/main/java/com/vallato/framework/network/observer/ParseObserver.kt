package com.vallato.framework.network.observer

/**
 * Receives the parsed data of a successful reply; callBackData is the request url.
 */
interface ParseObserver<in T> {
    fun onParseSuccess(id: Int, t: T?, next: Boolean, callBackData: Any?)
}
