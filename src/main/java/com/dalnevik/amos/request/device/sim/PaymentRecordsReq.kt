/*
 * Fetches the list of SIM payment records as OrderVo items through the BeanListRequest base, which
 * receives only an endpoint and one fixed filter from this class.
 */
package com.dalnevik.amos.request.device.sim

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.dalnevik.amos.bean.sim.OrderVo
import com.dalnevik.amos.request.base.BeanListRequest
import com.dalnevik.amos.request.ServiceApi

/**
 * @Description: Sim续费列表
 */
class PaymentRecordsReq : BeanListRequest<BaseVo<List<OrderVo>>>() {

    override fun getApi(): String {
        return ServiceApi.API_SIM_PAYMENT_RECORDS_LIST
    }

    /**
     * Every request sends type = 0; the class offers no other filter.
     */
    override fun addPageParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("type", 0))
    }
}
