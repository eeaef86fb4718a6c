/*
 * Turns a device on or off by nid and returns an Int in BaseVo; the request starts from init, and
 * status decides which endpoint is called.
 */
package com.dalnevik.amos.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class SwitchReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<Int>>?,
    failSessionObserver: FailSessionObserver?,
    var nid: Long,
    var status: Int
) : BeanRequest<BaseVo<Int>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        //初始化后必须调起请求
        startRequest()
    }

    /**
     * Only nid is sent. status is never a parameter and only picks the endpoint: status 0 goes to
     * the open endpoint, and status 1 or 2 goes to the close one.
     */
    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", nid))
    }


    // 当前状态为 0 时请求打开，否则请求关闭
    override fun getApi() =
        if (status == 0) ServiceApi.API_FRAGRANCE_OPEN_FRAGRANCE else ServiceApi.API_FRAGRANCE_CLOSE_FRAGRANCE

    /**
     * This always returns false; none of the other requests here override this hook.
     */
    override fun isDismissDialog(): Boolean {
        return false
    }

    companion object {
        const val HASH_CODE = -639636310
    }
}
