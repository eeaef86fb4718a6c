/*
 * Submits a feedback entry to API_FEEDBACK_SET with its text, optional images and contact details,
 * and starts the request from the constructor. No load observer is passed, so only the parse and
 * session-failure callbacks can be attached.
 */
package com.dalnevik.amos.request.basic

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.google.gson.Gson
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class FeedbackSetReq : BeanRequest<BaseVo<Boolean?>> {

    val content: String
    /**
     * Nullable. In addParams the elvis turns null into size 0, so null and an empty list both send
     * images as an empty string, while a list of two strings is sent as a JSON array of two
     * elements.
     */
    var images: MutableList<String>?
    val contactInfo: String

    constructor(parseObserver: ParseObserver<in BaseVo<Boolean?>>?,
                failSessionObserver: FailSessionObserver?,
                content: String, images: MutableList<String>?, contactInfo: String):super(null, parseObserver, failSessionObserver) {
        this.content = content
        this.images = images
        this.contactInfo = contactInfo

        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("content", content))
        // Images are sent as a JSON array, or an empty string when there are none
        params.add(NameValueParams("images", if (images?.size ?: 0 > 0) Gson().toJson(images) else ""))
        params.add(NameValueParams("contactInfo", contactInfo))
    }

    override fun getApi(): String {
        return ServiceApi.API_FEEDBACK_SET
    }

    companion object {
        const val HASH_CODE = -1669022495
    }
}
