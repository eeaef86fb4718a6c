/*
 * Pages a list whose items can be alarm entries or devices, and binds both kinds into one row
 * layout by checking each item's runtime type. The row arrow and the filter action only take
 * effect when the adapter was built with a DeviceWarningListReq. filter changes that request's
 * criteria and then reloads the list.
 */
package com.dalnevik.amos.adapter.device

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseBindHolder
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.device.AlarmVo
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.databinding.ItemDeviceAlarmBinding
import com.dalnevik.amos.request.device.DeviceWarningListReq
import com.dalnevik.amos.utils.Utils
import com.dalnevik.commons.adapter.PageAdapter

class DeviceAlarmAdapter(
    swipeRefresh: SwipeRefreshLayout?,
    recyclerView: RecyclerView?,
    request: BaseRequest<*>?
) : PageAdapter<Any, DeviceAlarmAdapter.Holder>(swipeRefresh, recyclerView, request) {

    /**
     * Sets the group id and liquid level on the warning-list request. With any other request type
     * the call does nothing, and no reload happens.
     */
    fun filter(gid: Long, liquidLevel: Int) {
        if (request is DeviceWarningListReq) {
            (request as DeviceWarningListReq).filter(gid, liquidLevel)
            // Reloads after the criteria change so the rows shown match the new filter.
            refresh()
        }
    }

    override fun initHolder(holder: Holder, item: Any, position: Int) {
        holder.setContent(item)
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_device_alarm
    }

    inner class Holder(view: View) : BaseBindHolder<ItemDeviceAlarmBinding>(view) {

        init {
            // The arrow is decided once, when the holder is created, from the request type.
            // Binding a row never changes it.
            if (request is DeviceWarningListReq) {
                itemBind!!.ivArrow.visibility = View.VISIBLE
            }
        }

        /**
         * AlarmVo gets a fixed message icon and DeviceVo gets its own avatar with rounded corners
         * of radius 4. Any other type leaves the views as they were, so a recycled row would keep
         * its earlier content.
         */
        fun setContent(any: Any) {
            if (any is AlarmVo) {
                itemBind!!.ivAvatar.setImageResource(R.drawable.ic_message)
                itemBind!!.tvName.text = any.nickname
                itemBind!!.tvInfo.text = any.info
            } else if (any is DeviceVo) {
                Utils.loadRoundedImage(
                    itemBind!!.ivAvatar,
                    Utils.getDeviceAvatar(any),
                    4
                )
                itemBind!!.tvName.text = any.nickname
                // For example, sn "A12" shows as "SN:A12".
                itemBind!!.tvInfo.text = "SN:" + any.sn
            }
        }
    }
}
