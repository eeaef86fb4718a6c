/*
 * Asks the server to delete an entry by its auid and reports back through the three observers
 * handed to BeanRequest. The request starts from init while the object is being constructed.
 * addParams sends auid as the only parameter.
 */
package com.dalnevik.amos.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class DeleteByAuidReq(load: LoadObserver?, parse: ParseObserver<BaseVo<Boolean>>?, fail: FailSessionObserver?, var auid: Long)
    : BeanRequest<BaseVo<Boolean>>(load, parse, fail) {

    init {
        startRequest()
    }

    override fun addParams(nvp: MutableList<NameValueParams>) {
        nvp.add(NameValueParams("auid", auid))
    }

    override fun getApi(): String {
        return ServiceApi.API_AUTH_DELETE_BY_AUID
    }

    companion object {
        /**
         * This companion constant is not read anywhere in this class.
         */
        const val HASH_CODE = 182819821
    }

}
