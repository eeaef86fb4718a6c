/*
 * Uploads a file as the user's avatar. Building an AvatarReq starts the request at once. The
 * request sends the file under the "file" parameter to ServiceApi.API_USER_AVATAR, and the parse
 * observer receives a BaseVo carrying a String.
 */
package com.dalnevik.amos.request.user.info

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi
import java.io.File

class AvatarReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<String>>?,
    failSessionObserver: FailSessionObserver?,
    val file: File
) : BeanRequest<BaseVo<String>>(loadObserver, parseObserver, failSessionObserver) {

    /**
     * This block runs after the file property is assigned, so addParams can already read it.
     */
    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("file", file))
    }

    override fun getApi(): String {
        return ServiceApi.API_USER_AVATAR
    }

    companion object {
        const val HASH_CODE = 1575318629
    }
}
