/*
 * Base class for the app's network requests. It registers whichever observers are supplied, sends
 * every request to ServiceApi.domain, uses POST unless a subclass overrides it, and always reports
 * that the dialog should be dismissed. Every request carries the current language header, and it
 * also carries a cookie built from the stored user's uid, token, username and session id when that
 * user has a positive uid.
 */
package com.dalnevik.amos.request.base

import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.utils.AppUtils
import com.dalnevik.amos.app.AppApplication
import com.dalnevik.amos.app.Constant
import com.dalnevik.amos.bean.user.UserVo
import com.dalnevik.amos.request.ServiceApi
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

abstract class BeanRequest<T>: BaseRequest<T> {

    constructor(loadObserver: LoadObserver?, parseObserver: ParseObserver<in T>?,
                failSessionObserver: FailSessionObserver?) {

        // Each observer is registered only when it is non-null, so subclasses can pass null for
        // callbacks they do not need.
        loadObserver?.let { this.loadObserver(it) }
        parseObserver?.let { this.parseObserver(it) }
        failSessionObserver?.let { this.failSessionObserver(it) }
    }

    override fun addHeaders(headers: HashMap<String, String>) {
        headers["lang"] = AppUtils.getLanguage(AppApplication.get().preferences.language)

        // Session cookie is only sent for a logged-in user
        val user:UserVo? =AppApplication.get().user
        if (user != null && user.uid > 0) {
            var cookie = ""

            try {
                // The username is URL-encoded as UTF-8 so that characters such as commas or spaces
                // cannot break the comma-separated cookie fields.
                cookie = ("uid="+user.uid+",token="+user.token+",username="+ URLEncoder.encode(user.username, "UTF-8")
                        +",ver=10,appid="+Constant.APP_ID+",SESSIONID="+user.sessionId)

            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            headers["Cookie"] = cookie
        }
    }

    override fun getRequestType(): HttpRequestType {
        return HttpRequestType.POST_
    }

    override fun getDomain(): String {
        return ServiceApi.domain
    }

    override fun isDismissDialog(): Boolean {
        return true
    }
}
