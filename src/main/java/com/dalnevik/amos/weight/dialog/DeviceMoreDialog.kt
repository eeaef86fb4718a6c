/*
 * Builds a drop-down menu of device actions, placed at the top right of the window at a vertical
 * offset the caller gives. The DeviceMoreAdapter is bound to the binding's recycler view and told
 * whether the host context is a BleActivity. Outside that screen, devices with netMode 1, 3, 4, 5,
 * 8 or 9 get an extra service-renewal entry. Item taps go straight to the caller's listener.
 */
package com.dalnevik.amos.weight.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.weight.dialog.BaseDialog
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.weight.DeviceMoreAdapter
import com.dalnevik.amos.app.AppApplication
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.databinding.DialogDeviceMoreBinding
import com.dalnevik.amos.ui.activity.BleActivity

/**
 * y is a top offset in pixels from the caller. mContext decides the BleActivity check and also
 * inflates the layout.
 */
class DeviceMoreDialog(
    var mContext: Context,
    var y: Int, var device: DeviceVo,
    var itemClickListener: OnItemClickListener
) : BaseDialog<Any>(mContext, com.vallato.framework.R.style.dialog_frame) {

    private lateinit var mBind: DialogDeviceMoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(mContext)
        mBind = DataBindingUtil.inflate(inflater, R.layout.dialog_device_more, null, false)
        setContentView(mBind.root)

        init()
    }

    private fun init() {
        // 初始化
        val dialogMenu = DeviceMoreAdapter(mBind.recyclerView, mContext is BleActivity)
        // 如果不是蓝牙界面则增加续费功能
        if (mContext !is BleActivity) {
            if (device.netMode == 1 || device.netMode == 3 || device.netMode == 4 || device.netMode == 5 || device.netMode == 8 || device.netMode == 9) {
                // The entry is inserted at size - 2, so the last two items stay below it. For
                // example, with five items it lands at index 3.
                dialogMenu.addData(dialogMenu.data.size - 2, AppUtils.getString(context, R.string.service_renewal))
            }
        }

        val window = window!!
        val attributes = window.attributes
        // Uses wrap content for the zh language preference and a fixed 130dp width for any other
        // language.
        attributes.width = if (TextUtils.equals(AppApplication.get().preferences.language, "zh")) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            DensityUtils.dip2px(context, "130dp")
        }

        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Places the dialog 10dip below y. Because of RIGHT gravity, x is an inset of 12 pixels
        // from the right edge.
        attributes.y = y + DensityUtils.dip2px(context, "10dip")
        attributes.x = 12
        attributes.gravity = Gravity.TOP or Gravity.RIGHT

        dialogMenu.setOnItemClickListener(itemClickListener)
    }

}
