/*
 * Shows a full-screen filter popup with four lists of choices and hands the chosen values to a
 * listener. Each list gets its own DeviceFilterAdapter, built from a RecyclerView in the layout
 * and a string array resource. The reset button clears all four adapters and leaves the popup
 * open. The filter button closes the popup and passes one value read from each adapter to the
 * listener. The dismiss area closes it without calling the listener.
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
import com.dalnevik.amos.adapter.weight.DeviceFilterAdapter
import com.dalnevik.amos.databinding.PopupDeviceFilterBinding

/**
 * 功能：设备筛选对话框
 */

class DeviceFilterPopup(
    private var context: Context,
    private var listener: OnDeviceFilterListener
) : PopupWindow(), View.OnClickListener {

    private lateinit var mBind: PopupDeviceFilterBinding

    private lateinit var stateAdapter: DeviceFilterAdapter
    private lateinit var typeAdapter: DeviceFilterAdapter
    private lateinit var runAdapter: DeviceFilterAdapter
    private lateinit var oilAdapter: DeviceFilterAdapter

    init {
        init()
    }

    private fun init() {
        this.isOutsideTouchable = true
        this.isFocusable = true
        this.isClippingEnabled = false
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        mBind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.popup_device_filter,
            null,
            false
        )
        mBind.click = this

        // Each adapter is tied to one recycler and one option array, so the reads in onClick must
        // keep the same pairing and order: state, type, run, oil.
        stateAdapter = DeviceFilterAdapter(mBind.stateRecycler, R.array.network_state_array)
        typeAdapter = DeviceFilterAdapter(mBind.typeRecycler, R.array.network_type_array)
        runAdapter = DeviceFilterAdapter(mBind.runRecycler, R.array.run_status_array)
        oilAdapter = DeviceFilterAdapter(mBind.oilRecycler, R.array.oil_level_status_array)

        this.contentView = mBind.root
        this.animationStyle = com.vallato.framework.R.style.anim_bottom
    }

    /**
     * Needs an Activity context, since the cast used to reach the decor view throws otherwise.
     */
    fun show() {
        this.showAtLocation((context as Activity).window.decorView, Gravity.BOTTOM, 0, 0)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_reset -> {
                stateAdapter.reset()
                typeAdapter.reset()
                runAdapter.reset()
                oilAdapter.reset()
            }
            R.id.btn_filter -> {
                // Dismissal comes before the callback, so the listener runs with the popup already
                // closed.
                dismiss()
                val state = stateAdapter.getState()
                val mode = typeAdapter.getMode()
                val run = runAdapter.getSwitch()
                val oil = oilAdapter.getLevel()
                listener.onDeviceFilter(state, mode, run, oil)
            }
            R.id.dismiss_view -> dismiss()
        }
    }

    interface OnDeviceFilterListener {
        /**
         * The four values are passed as the adapters report them.
         */
        fun onDeviceFilter(online: Int, mode: String, status: Int, level: Int)
    }
}
