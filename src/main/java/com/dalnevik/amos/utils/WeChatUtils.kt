/*
 * Starts a WeChat Pay request through the Tencent OpenSDK: it registers an API object under the
 * order's appid, copies the PayVo fields into a PayReq, shows a toast and sends the request.
 */
package com.dalnevik.amos.utils

import android.content.Context
import android.widget.Toast
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dalnevik.amos.bean.sim.PayVo

object WeChatUtils {

    fun weChatPay(context: Context?, payVo: PayVo) {
        val wxapi = WXAPIFactory.createWXAPI(context, payVo.appid, false)
        wxapi.registerApp(payVo.appid)
        val req = PayReq()
        req.appId = payVo.appid
        req.partnerId = payVo.partnerid
        req.prepayId = payVo.prepayid
        req.nonceStr = payVo.noncestr
        // PayReq takes the timestamp as a string.
        req.timeStamp = payVo.timestamp.toString()
        req.packageValue = payVo.packageX
        req.sign = payVo.sign
        req.extData = "app data"
        Toast.makeText(context, "正在调起支付", Toast.LENGTH_SHORT).show()
        wxapi?.sendReq(req)
    }
}
