/*
 * Shows a full-screen, bottom-anchored popup offering three ways to add a device. The constructor
 * inflates the layout and routes its clicks back to this class, and show() anchors it to the host
 * activity's window. Each handled click first closes the popup and then starts the chosen
 * activity.
 */
package com.dalnevik.amos.weight.popup

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.dalnevik.amos.R
import com.dalnevik.amos.databinding.PopupAddDeviceBinding
import com.dalnevik.amos.ui.activity.BleActivity
import com.dalnevik.amos.ui.activity.QrCodeActivity

/**
 * 功能：添加设备提示对话框
 */

class AddDevicePopup(private var context: Context) : PopupWindow(), View.OnClickListener {

    private lateinit var mBind: PopupAddDeviceBinding

    init {
        init()
    }

    /**
     * Turning clipping off and using full-size width and height let the content cover the whole
     * window. Being focusable with outside touches enabled lets a tap outside or Back close the
     * popup.
     */
    private fun init() {
        this.isClippingEnabled = false
        this.isOutsideTouchable = true
        this.isFocusable = true
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        mBind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.popup_add_device,
            null,
            false
        )
        mBind.click = this
        this.contentView = mBind.root
        this.animationStyle = com.vallato.framework.R.style.anim_bottom
    }

    /**
     * The constructor's context must be an Activity, because its decor view is the anchor; any
     * other context throws ClassCastException.
     */
    fun show() {
        this.showAtLocation((context as Activity).window.decorView, Gravity.BOTTOM, 0, 0)
    }

    override fun onClick(v: View?) {
        dismiss()
        when (v!!.id) {
            R.id.tv_ble -> {
                BleActivity.startActivity(context)
            }
            R.id.tv_qr_code -> {
                QrCodeActivity.startActivity(context)
            }
            R.id.tv_wifi -> {
                BleActivity.startActivity(context, 2)

            }
        }
    }
}
