/*
 * Registers a device found through smart network setup by its MAC address and returns the
 * resulting DeviceVo. It passes null as the load observer to BeanRequest, and the request starts
 * from init.
 */
package com.dalnevik.amos.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.utils.TimeUtils
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi
import com.dalnevik.commons.location.LocationVo
import com.dalnevik.commons.utils.CountryUtils

/**
 * 智能配网
 */
class SmartConfigReq(
    parseObserver: ParseObserver<in BaseVo<DeviceVo>>?,
    failSessionObserver: FailSessionObserver?,
    var mac:String,
    var location: LocationVo?
) : BeanRequest<BaseVo<DeviceVo>>(
    null, parseObserver, failSessionObserver
) {
    init {
        //初始化后必须调起请求
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("mac", mac))
        // Location is nullable and read with safe calls, so when it is null the lat, lng and addr
        // entries are still added but carry null values, unlike QueryBySnReq, which skips them.
        params.add(NameValueParams("lat", location?.lat))
        params.add(NameValueParams("lng", location?.lng))
        params.add(NameValueParams("addr", location?.address))
        params.add(NameValueParams("timezone", TimeUtils.getTimeZone()))
        // The area comes from CountryUtils rather than being fixed.
        params.add(NameValueParams("area", CountryUtils.get().getCountry()))
    }

    override fun getApi(): String {
        return ServiceApi.API_SMART_CONFIG
    }

    companion object {
        const val HASH_CODE = -106977709
    }
}
