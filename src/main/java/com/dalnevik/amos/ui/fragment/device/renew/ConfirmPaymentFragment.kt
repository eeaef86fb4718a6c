/*
 * Confirms a renewal payment by showing how many SIM cards are paid for and the total price, then
 * creates an order and starts a WeChat payment. init picks a path: inside DeviceActivity it reads
 * the DEVICE extra and requests that device's payment info for one card; otherwise it reads the
 * SIMS list and requests a unit price. onParseSuccess handles each response by its request hash
 * code. A click sends the comma-joined ICCIDs to CreateSimReq, whose response starts
 * WeChatUtils.weChatPay. A WeChatEvent then shows a success toast and pops the fragment, and
 * EventBus registration lasts from init to onDestroyView.
 */
package com.dalnevik.amos.ui.fragment.device.renew

import android.view.View
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.bean.sim.PayVo
import com.dalnevik.amos.bean.sim.PaymentVo
import com.dalnevik.amos.bean.sim.SimVo
import com.dalnevik.amos.databinding.FragmentConfirmPaymentBinding
import com.dalnevik.amos.event.pay.WeChatEvent
import com.dalnevik.amos.request.device.sim.CreateSimReq
import com.dalnevik.amos.request.device.sim.PaymentReq
import com.dalnevik.amos.request.device.sim.PriceReq
import com.dalnevik.amos.ui.activity.DeviceActivity
import com.dalnevik.amos.utils.WeChatUtils
import com.dalnevik.commons.ui.BaseRequestFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConfirmPaymentFragment : BaseRequestFragment<FragmentConfirmPaymentBinding>(), View.OnClickListener {

    private var device: DeviceVo? = null    //带入的设备
    private var simVos: MutableList<SimVo>? = null    //带入的SIM卡
    /**
     * Number of cards billed; it stays 1 on the device path and becomes the list length on the
     * SIMS path.
     */
    private var size: Int = 1
    /**
     * Set only by the PaymentReq response; onClick needs its iccid before it can create an order.
     */
    private var payment: PaymentVo? = null

    override fun init() {
        EventBus.getDefault().register(this)

        mBind?.click = this
        if (requireContext() is DeviceActivity) {
            device = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo
            PaymentReq(this, this, this, device!!.nid)
        } else {
            simVos = requireActivity().intent.getSerializableExtra("SIMS") as MutableList<SimVo>
            size = simVos!!.size
            PriceReq(this, this, this)
        }
        // For example, three SIM cards show 3 followed by the piece string.
        mBind!!.tvSelected.text = "${size}${getString(R.string.piece)}"
    }

    //请求成功
    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            // payment info of the device
            PaymentReq.HASH_CODE -> {
                payment = t as PaymentVo
                if (payment != null) mBind!!.tvAmount.text = "\uFFE5${size * payment!!.amount}"
            }
            // created order, start the WeChat payment
            CreateSimReq.HASH_CODE -> {
                WeChatUtils.weChatPay(requireContext(), t as PayVo)
            }
            // unit price for the selected SIM cards
            PriceReq.HASH_CODE -> {
                val amount = t as Float
                // Total equals count times unit price, for example size 3 and amount 12.5 display
                // ￥37.5.
                mBind!!.tvAmount.text = "\uFFE5${size * amount}"
            }
        }
    }

    override fun onClick(v: View) {
        val iccids: MutableList<String> = ArrayList()
        // The device's ICCID comes from the payment response; until it has arrived a click does
        // nothing.
        if (device != null) iccids.add(payment?.iccid ?: return)
        // Each SIM card's ICCID is appended in list order, so two cards become "a,b" in the order
        // request.
        if (simVos != null && simVos!!.size > 0) for (simVo in simVos!!) iccids.add(simVo.iccid)

        //创建订单
        CreateSimReq(this, this, this, iccids.joinToString(","), size)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onWeChatEvent(event: WeChatEvent) {
        showLongToast(R.string.renewed_success)
        // Posting to the root view runs the pop later from the view's message queue rather than
        // inside the EventBus callback.
        mBind?.root?.post { popBackStack() }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_confirm_payment
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
