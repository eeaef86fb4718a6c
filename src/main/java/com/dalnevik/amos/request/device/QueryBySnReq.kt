/*
 * Looks up a device by its SN and returns it as a DeviceVo. The request starts from init. Each
 * request sends the SN, the time zone from TimeUtils, a fixed area, and the caller's coordinates
 * and address.
 */
package com.dalnevik.amos.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.utils.TimeUtils
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi
import com.dalnevik.commons.location.LocationVo

/**
 * 通过SN码查询设备
 */
class QueryBySnReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<in BaseVo<DeviceVo>>?,
    failSessionObserver: FailSessionObserver?,
    var sn: String,
    var location: LocationVo
) : BeanRequest<BaseVo<DeviceVo>>(
    loadObserver, parseObserver, failSessionObserver
) {
    init {
        //初始化后必须调起请求
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("sn", sn))
        params.add(NameValueParams("timezone", TimeUtils.getTimeZone()))
        // The area is the fixed code CN here, whereas SmartConfigReq takes it from CountryUtils.
        params.add(NameValueParams("area", "CN"))
        // Coordinates and address are added only inside this block, so they are always sent
        // together as a group of three.
        location?.let {
            params.add(NameValueParams("lng", it.lng))
            params.add(NameValueParams("lat", it.lat))
            params.add(NameValueParams("addr", it.address))
        }
    }

    override fun getApi(): String {
        return ServiceApi.API_FRAGRANCE_QUERY_BY_SN
    }

    companion object {
        const val HASH_CODE = 1932973156
    }
}
