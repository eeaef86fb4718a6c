package com.dalnevik.amos.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi
import java.io.File

/**
 * Uploads an avatar for the device identified by nid. The init block starts the request during
 * construction. addParams supplies both nid and the given File. The reply is typed as a BaseVo
 * wrapping a String.
 */
class DeviceAvatarReq(load: LoadObserver?, parse: ParseObserver<BaseVo<String>>?, fail: FailSessionObserver?,
                      val nid: Long, val file: File)
    : BeanRequest<BaseVo<String>>(load, parse, fail) {

    init {
        startRequest()
    }

    override fun addParams(nvp: MutableList<NameValueParams>) {
        nvp.add(NameValueParams("nid", nid))
        // The File object itself is placed in the parameter list, not a path or its contents, so
        // BeanRequest decides how it is sent.
        nvp.add(NameValueParams("file", file))
    }

    override fun getApi(): String {
        return ServiceApi.API_FRAGRANCE_UPDATE_FRAGRANCE_AVATAR
    }

    companion object {
        const val HASH_CODE = 1717227183
    }

}
