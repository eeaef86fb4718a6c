/*
 * Shows a device's operations as a grid of tiles laid out in a single row, built from a DeviceVo
 * through OperationVo.getDevices. The constructor and setDevice both fill the data and set the
 * grid's span count to the number of operations. refreshFan finds the tile whose title matches the
 * localized fan-switch text, sets its anim flag and rebinds that tile. The holder then starts or
 * clears a rotation on the tile's image.
 */
package com.dalnevik.amos.adapter.device

import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.recyclerview.widget.RecyclerView

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullGridLayoutManager
import com.vallato.framework.utils.AppUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.basic.OperationVo
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.databinding.ItemDeviceOperationBinding

/**
 * The adapter attaches itself to the given RecyclerView. The device may be null and is passed to
 * OperationVo.getDevices unchanged.
 */
class DeviceOperationAdapter(
    recyclerView: RecyclerView,
    device: DeviceVo?
) : BaseHolderAdapter<OperationVo, DeviceOperationAdapter.Holder>() {

    init {
        setData(OperationVo.getDevices(recyclerView.context, device))
        // The span count equals the item count, so every tile sits in one row. For example, 4
        // operations give 4 columns.
        recyclerView.layoutManager =
            PullGridLayoutManager(recyclerView.context, getData().size)
        recyclerView.adapter = this
    }

    override fun initHolder(holder: Holder, item: OperationVo, position: Int) {
        holder.setContent(item)
    }

    /**
     * Each call builds a new rotation around the view's centre, because both pivots are 0.5
     * relative to the view. The linear interpolator keeps the speed constant.
     */
    fun getAnimation(): Animation {
        val animation = RotateAnimation(
            0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 1000 //动画持续时间1s
        animation.repeatCount = Animation.INFINITE //动画重复方式无线重复
        animation.repeatMode = Animation.RESTART //重新运行
        animation.fillAfter = true //保持动画结束状态
        animation.interpolator = LinearInterpolator()
        return animation
    }

    /**
     * Only the first tile whose title equals the fan-switch string is updated; if no title
     * matches, nothing changes. A fan of 2 turns spinning on, and 0 or less turns it off.
     */
    fun refreshFan(fan: Int) {
        val name: String = AppUtils.getString(context, R.string.fan_switch)
        for (position in 0 until getData().size) {
            if (TextUtils.equals(getData().get(position).title, name)) {
                getData().get(position).anim = fan > 0
                // Rebinds only this tile, so setContent starts or clears its animation.
                notifyItemChanged(position)
                break
            }
        }
    }

    /**
     * The layout manager is replaced because another device can have a different number of
     * operations, and the span count has to follow that number.
     */
    fun setDevice(device: DeviceVo) {
        setData(OperationVo.getDevices(recyclerView.context, device))
        recyclerView.layoutManager =
            PullGridLayoutManager(recyclerView.context, getData().size)
        notifyDataSetChanged()
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_device_operation
    }

    inner class Holder(view: View) : BaseBindHolder<ItemDeviceOperationBinding>(view) {
        var animation: Animation? = null

        fun setContent(operation: OperationVo) {
            itemBind!!.operation = operation
            itemBind!!.ivDraw.setImageResource(operation.image)
            // Clearing first matters because holders are recycled. Without it, a tile that spun
            // before would keep spinning after being rebound to an operation that should be still.
            itemBind!!.ivDraw.clearAnimation()
            if (operation.anim) {
                if (animation == null) animation = this@DeviceOperationAdapter.getAnimation()
                itemBind!!.ivDraw.startAnimation(this@DeviceOperationAdapter.getAnimation())
            }
        }
    }
}
