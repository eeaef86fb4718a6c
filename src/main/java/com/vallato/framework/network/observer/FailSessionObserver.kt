package com.vallato.framework.network.observer

/**
 * Receives a failed request: failCode is a Config code, errorInfo the message to show.
 */
interface FailSessionObserver {
    fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?)
}
