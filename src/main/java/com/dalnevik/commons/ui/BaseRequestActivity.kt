/*
 * Gives BaseActivity the same load tracking as the data-binding request activity. Start adds the
 * id to tags and shows loading, finish removes it, and a failure with text shows a tip.
 */
package com.dalnevik.commons.ui

import android.text.TextUtils

import com.vallato.framework.network.HttpTool
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.commons.utils.CommonsUtils

import java.util.ArrayList

abstract class BaseRequestActivity : BaseActivity(), LoadObserver, ParseObserver<Any?>,
    FailSessionObserver {
    var tags: MutableList<String> = ArrayList()
    override fun onPreLoadObserver(id: String) {
        if (!tags.contains(id)) tags.add(id)
        showLoading()
    }

    override fun onLoadFinishObserver(id: String, dismiss: Boolean) {
        if (tags.contains(id)) tags.remove(id)
        // The loading dialog closes only when dismiss is true.
        if (dismiss) dismissLoading()
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {}
    override fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?) {
        if (!TextUtils.isEmpty(errorInfo)) CommonsUtils.showTips(this, errorInfo!!)
    }

    /**
     * Cancels the requests still listed in tags. Unlike the other request base classes, this
     * override leaves the loading dialog as it is.
     */
    override fun onDestroy() {
        super.onDestroy()
        HttpTool.get().cancelTags(tags)
        tags.clear()
    }
}
