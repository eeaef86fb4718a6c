/*
 * Grants access for the ids in the launching intent's "SERIALIZABLE" extra, using an hour count
 * taken from AuthTimeAdapter. The checked radio button's tag sets type. Type 3 requests a code
 * that is drawn as a QR image; any other type validates a phone or email account, with the area
 * code, before sending AuthReq. The area arrives through an EventBus AreaEvent, registered in init
 * and unregistered in onDestroyView. Request results return to onParseSuccess and are matched by
 * each request's HASH_CODE.
 */
package com.dalnevik.amos.ui.fragment.other

import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.StringUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.other.AuthTimeAdapter
import com.dalnevik.amos.databinding.FragmentAuthorizeBinding
import com.dalnevik.amos.event.AreaEvent
import com.dalnevik.amos.request.auth.AddAuthCodeReq
import com.dalnevik.amos.request.auth.AuthReq
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 授权
 */
class AuthorizeFragment : BaseRequestFragment<FragmentAuthorizeBinding>(), RadioGroup.OnCheckedChangeListener, AuthTimeAdapter.OnAuthTimeListener, View.OnClickListener {

    private var area: AreaVo = AreaVo.getArea()//地区

    /**
     * Button tags must hold integer text. For example, a tag of "3" gives type 3, which selects
     * the QR code branch in onClick.
     */
    private var type = 1//授权方式，取自所选按钮的 tag

    private lateinit var adapter: AuthTimeAdapter

    private var nids = ""

    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.setClick(this)
        mBind!!.setType(type)
        mBind!!.setArea(area)
        mBind!!.groupSelect.setOnCheckedChangeListener(this)
        // The !! throws if the intent lacks this extra, so the launching activity must supply it.
        nids = requireActivity().intent.getStringExtra("SERIALIZABLE")!!
        adapter = AuthTimeAdapter(mBind!!.authRecycler, this)
        // Shows adapter.selectData through the day format string; onAuthTime repeats this whenever
        // the time unit changes.
        mBind!!.qrCodeFormat.text = AppUtils.format(requireContext(), R.string.auth_qr_code_day_format, adapter.selectData)
    }

    /**
     * 授权方式切换
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // toInt throws NumberFormatException if a button's tag is not numeric.
        type = group!!.findViewById<RadioButton>(checkedId).tag.toString().toInt()
        mBind!!.setType(type)
    }

    /**
     * 生成二维码
     */
    private fun generateQrCode(data: String) {
        try {
            // The QR content is the returned code prefixed with "share:", drawn at 300 by 300
            // pixels.
            val bitmap = ScanUtil.buildBitmap(
                    "share:${data}",
                    HmsScan.QRCODE_SCAN_TYPE,
                    300,
                    300,
                    HmsBuildBitmapOption.Creator().create()
            )
            mBind!!.ivQrCode.setImageBitmap(bitmap)

        } catch (e: WriterException) {
            // On failure the image view keeps whatever bitmap it already had.
            e.printStackTrace()
        }
    }

    /**
     * 授权时间单位切换
     */
    override fun onAuthTime() {
        mBind!!.qrCodeFormat.text = AppUtils.format(requireContext(), R.string.auth_qr_code_day_format, adapter.selectData)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Id 99 asks the host to show AreaFragment; the chosen area comes back later as an
            // AreaEvent.
            R.id.tv_area -> fragmentValueObserver.onFragmentValue(99, AreaFragment::class.java)//地区选择

            R.id.btn_ok -> {//授权
                if (type == 3) {
                    AddAuthCodeReq(this, this, this, nids, adapter.hour)
                } else {
                    val value = mBind!!.etAccount.text.toString()
                    // The checked button decides whether the text is checked as an email or as a
                    // phone number with the current area code.
                    val isEmail = mBind!!.groupSelect.checkedRadioButtonId == R.id.rb_email

                    if (!StringUtils.isAccount(isEmail, area.code, value)) {
                        CommonsUtils.showTips(requireContext(), if (isEmail) R.string.auth_email_hint else R.string.auth_mobile_hint)
                        return
                    }
                    AuthReq(this, this, this, nids, area.code, value, adapter.hour)
                }
            }
        }
    }

    /**
     * 地区选择回调
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAreaEvent(event: AreaEvent) {
        // POSTING mode runs this on whichever thread posts the event, then rebinds the area to the
        // view.
        area = event.area
        mBind!!.setArea(area)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            AddAuthCodeReq.HASH_CODE -> {//获取授权码
                val code = t as String
                // An empty code is reported as failure, and no QR image is generated.
                if (TextUtils.isEmpty(code)) {
                    CommonsUtils.showTips(requireContext(), R.string.failed)
                } else {
                    generateQrCode(code)
                }
            }
            AuthReq.HASH_CODE -> {//授权
                if (t as Boolean) {
                    showShortToast(R.string.success)
                } else {
                    CommonsUtils.showTips(requireContext(), R.string.failed)
                }
            }
        }
    }

    override fun onDestroyView() {
        // This matches the register call in init, so the bus stops delivering AreaEvent once the
        // view is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_authorize
}
