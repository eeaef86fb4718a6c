/*
 * Callbacks marking a request's load start and finish, keyed by request id.
 */
package com.vallato.framework.network.observer

interface LoadObserver {
    fun onPreLoadObserver(id: String)
    fun onLoadFinishObserver(id: String, dismiss: Boolean)
}
