/*
 * Handles WeChat Pay results. onCreate creates the SDK handle, and every intent that starts or
 * re-enters the activity goes through handleIntent, which calls back onResp. A pay response with
 * errCode 0 posts WeChatEvent(true) on EventBus and closes the screen. Any other response shows
 * the failure toast and closes.
 */
package com.dalnevik.amos.wxapi

import android.content.Intent
import android.os.Bundle

import com.vallato.framework.utils.LogUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dalnevik.amos.R
import com.dalnevik.amos.app.Constant
import com.dalnevik.amos.event.pay.WeChatEvent
import com.dalnevik.commons.ui.BaseActivity

import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : BaseActivity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null
    private var isSucess: Boolean = false
    /**
     * The toast text stays the failure message unless a pay response succeeds.
     */
    private var error = "支付失败"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layout_pay_result)
        api = WXAPIFactory.createWXAPI(this, Constant.PAY_WECHAT_ID)
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent keeps getIntent() in step with the intent the SDK is handling.
        setIntent(intent)
        // Uses the handle created in onCreate, so onCreate must have run first.
        api!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        LogUtils.e("WXPayEntryActivity", "微信支付type:" + resp.errCode + "--errStr:" + resp.errStr)
        // Responses that are not pay responses skip this block and get the failure toast.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                error = "支付成功"
                isSucess = true
                finishRight()
                //发送消息
                EventBus.getDefault().post(WeChatEvent(isSucess))
                // Returning here keeps the success path from showing the toast and calling
                // finishRight a second time.
                return
            }
        }
        showShortToast(error)
        finishRight()
    }
}
