/*
 * Drives a paged list that holds either SimVo entries, which are SIMs to renew and have a
 * checkbox, or OrderVo entries, which are order records with a payment status. The renewal flag is
 * copied into each holder's binding. The selects list keeps the chosen items. setPosition toggles
 * one item, select clears the list or fills it with every item, isAll compares sizes, and
 * getSelects returns the list cast to SimVo. Rows read selects while binding, so each change is
 * followed by a notify call that redraws them.
 */
package com.dalnevik.amos.adapter.other

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.listener.OnEmptyListener
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.TimeUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.sim.OrderVo
import com.dalnevik.amos.bean.sim.SimVo
import com.dalnevik.amos.databinding.ItemRenewalRecordBinding
import com.dalnevik.amos.weight.view.EmptyView
import com.dalnevik.commons.adapter.PageAdapter

/**
 * @describe：订单/记录
 */
class RenewalRecordAdapter(
    swipeRefresh: SwipeRefreshLayout?,
    recyclerView: RecyclerView?,
    request: BaseRequest<*>?, renewal: Boolean, onEmptyListener: OnEmptyListener?
) :
    PageAdapter<Any, RenewalRecordAdapter.Holder>(swipeRefresh, recyclerView, request) {
    /**
     * true 续费
     * false 记录
     */
    val renewal: Boolean
    /**
     * Holds the selected items themselves, in the order they were selected.
     */
    private val selects: MutableList<Any> = ArrayList()

    init {
        this.renewal = renewal
        // Sets the placeholder shown when the list has no entries.
        mEmptyView = EmptyView(recyclerView!!.context, EmptyView.Empty.TO_BE_RENEWED)
        isEmpty = true
        setOnEmptyListener(onEmptyListener)
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_renewal_record
    }

    override fun initHolder(holder: Holder, item: Any, position: Int) {
        holder.setContent(item)
    }


    /**
     * Toggles one item: with selects = [A], tapping A leaves [], while tapping B gives [A, B].
     * That row is then rebound so its checkbox follows the change.
     */
    fun setPosition(position: Int) {
        val t = data[position]
        if (selects.contains(t)) {
            selects.remove(t)
        } else {
            selects.add(t)
        }
        notifyItemChanged(data.indexOf(t))
    }

    fun getSelects(): List<SimVo> {
        // Returns the live selects list cast, not a copy, so later toggles show through it.
        return selects as MutableList<SimVo>
    }

    fun select(all: Boolean) {
        selects.clear()
        if (all)
            // Selecting all adds every current item, whatever its type.
            selects.addAll(data)
        notifyDataSetChanged()
    }

    fun isAll(): Boolean {
        // Only counts are compared: 3 selected of 3 gives true, and an empty list with nothing
        // selected also gives true (0 == 0).
        return selects.size == data.size
    }

    inner class Holder(view: View) : BaseBindHolder<ItemRenewalRecordBinding>(view) {
        init {
            // The flag is bound once, when the holder is created, not on every bind.
            itemBind!!.renewal = renewal
        }

        fun setContent(data: Any) {
            if (data is SimVo) {
                val simVo = data
                itemBind!!.tvSn.text = simVo.deviceName
                itemBind!!.tvSim.text = AppUtils.getString(context, R.string.sim_id) + ":\t\t" + simVo.iccid
                itemBind!!.simFormat.text = AppUtils.format(
                    context,
                    R.string.sim_format,
                    simVo.activateTime,
                    simVo.expiryDate
                )
                // The checkbox mirrors whether this item is in selects.
                itemBind!!.cbSelect.isChecked = selects.contains(data)
            } else if (data is OrderVo) {
                val orderVo = data
                itemBind!!.tvSn.text = orderVo.orderId
                itemBind!!.tvSim.text = AppUtils.getString(context, R.string.sim_id) + ":\t\t" + orderVo.iccids
                itemBind!!.simFormat.text = AppUtils.getString(context, R.string.pay_time) + ":\t\t" + TimeUtils.getTime(
                    orderVo.posttime
                ) + "\n" + AppUtils.format(
                    context, R.string.sim_format,
                    TimeUtils.getTime(orderVo.activeDate),
                    TimeUtils.getTime(orderVo.expiryDate)
                )
                // The status view is enabled only when the status is 0.
                itemBind!!.tvStatus.isEnabled = orderVo.status == 0
                // Maps 0 to unpaid and 1 to paid; any other value, such as 2, shows completed.
                itemBind!!.tvStatus.setText(
                    when (orderVo.status) {
                        0 -> R.string.unpaid
                        1 -> R.string.paid
                        else -> R.string.completed
                    }
                )
            }
        }
    }
}
