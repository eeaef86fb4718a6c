/*
 * Tracks in-flight request ids in tags and drives the loading dialog, typed on the fragment's view
 * binding. Callbacks that arrive after the fragment is detached are ignored. Pending requests are
 * cancelled when the view is destroyed, not the whole fragment.
 */
package com.dalnevik.commons.ui

import android.text.TextUtils

import androidx.databinding.ViewDataBinding

import com.vallato.framework.network.HttpTool
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.ui.FrameworkFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.FailUtils

import java.util.ArrayList

abstract class BaseRequestFragment<T : ViewDataBinding?> : FrameworkFragment<T>(),
    LoadObserver, ParseObserver<Any?>, FailSessionObserver {
    var tags: MutableList<String> = ArrayList()
    override fun onPreLoadObserver(id: String) {
        // Callbacks can arrive after detach; the isAdded check keeps them from touching tags or a
        // context that is gone.
        if (!isAdded) return
        if (!tags.contains(id)) tags.add(id)
        showLoading()
    }

    override fun onLoadFinishObserver(id: String, dismiss: Boolean) {
        if (!isAdded) return
        if (tags.contains(id)) tags.remove(id)
        if (dismiss) dismissLoading()
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        if (!isAdded) return
    }

    override fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?) {
        // Runs before the isAdded check so the dialog closes even for a detached fragment. The
        // text shown comes from FailUtils, using failCode.
        dismissLoading()
        if (!isAdded) return
        if (!TextUtils.isEmpty(errorInfo)) CommonsUtils.showTips(
            requireContext(),
            FailUtils.getNetworkFail(context, failCode, errorInfo!!)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissLoading()
        HttpTool.get().cancelTags(tags)
        tags.clear()
    }
}
