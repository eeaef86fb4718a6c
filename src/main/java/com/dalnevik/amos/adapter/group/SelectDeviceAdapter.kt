/*
 * Shows paged devices in a three-column grid with a checkbox on each cell, and keeps the user's
 * picks in a list that the adapter holds. Tapping a cell toggles that device, redraws the cell and
 * tells the listener, while select(all) replaces the whole pick at once. Callers read the result
 * through nids, getSelects and isAll.
 */
package com.dalnevik.amos.adapter.group

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullEmptyGridLayoutManager
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.databinding.ItemDeviceBinding
import com.dalnevik.amos.ui.activity.OtherFragmentActivity
import com.dalnevik.amos.ui.fragment.other.AuthorizeFragment
import com.dalnevik.amos.utils.Utils
import com.dalnevik.commons.adapter.PageAdapter

class SelectDeviceAdapter(
	swipeRefresh: SwipeRefreshLayout?,
	recyclerView: RecyclerView?,
	request: BaseRequest<*>?,
	var onSelectListener: OnSelectListener
) : PageAdapter<DeviceVo, SelectDeviceAdapter.Holder>(swipeRefresh, recyclerView, request) {

	/**
	 * Devices the user has picked. Membership is decided by DeviceVo equality, and each bound cell
	 * is checked against this list.
	 */
	private val selects = ArrayList<DeviceVo>()

	init {
		if (recyclerView != null) {
			recyclerView.layoutManager = PullEmptyGridLayoutManager(recyclerView.context, 3)
		}
	}

	override fun getLayoutResId(): Int {
		return R.layout.item_device
	}

	override fun initHolder(holder: Holder, item: DeviceVo, position: Int) {
		holder.setContent(item)
	}

	inner class Holder(view: View) : BaseBindHolder<ItemDeviceBinding>(view), View.OnClickListener {

		init {
			// Every cell shows its checkbox, and the binding's click handler sends taps to
			// onClick.
			itemBind!!.cbSelect.visibility = View.VISIBLE
			itemBind!!.click = this
		}

		fun setContent(device: DeviceVo) {
			itemBind!!.device = device
			itemBind!!.tvSignal.setCompoundDrawables(Utils.getSignal(device), null, null, null)
			Utils.loadImage(itemBind!!.deviceAvatar, Utils.getDeviceAvatar(device))
			itemBind!!.cbSelect.isChecked = selects.contains(device)
		}

		override fun onClick(view: View?) {
			// The clicked view's tag must hold the DeviceVo of its row.
			val device = view!!.tag as DeviceVo
			when (view.id) {
				R.id.device_view -> {
					val position = data.indexOf(device)
					if (selects.contains(device)) {
						selects.remove(device)
					} else {
						selects.add(device)
					}
					notifyItemChanged(position)
					onSelectListener.onSelect()
				}
				R.id.btn_auth -> {
					OtherFragmentActivity.startActivity(
						context, AuthorizeFragment::class.java, device.nid.toString()
					)
				}
				else -> {
				}
			}
		}
	}

	fun select(all: Boolean) {
		selects.clear()
		// Clearing first means select(false) empties the pick, and select(true) copies only the
		// items loaded so far.
		if (all) selects.addAll(data)
		notifyDataSetChanged()
	}

	val nids: String get() {
		var joined = ""
		// For picked nids 3 and 7 this builds "3,7," and the trim below drops the last comma to
		// give "3,7". With nothing picked the result stays empty.
		for (device in selects) joined += device.nid.toString() + ","
		if (!TextUtils.isEmpty(joined)) {
			joined = joined.substring(0, joined.length - 1)
		}
		return joined
	}

	fun getSelects(): List<DeviceVo> {
		// Returns the adapter's own list, so later taps show through it.
		return selects
	}

	fun isAll(): Boolean {
		// Compares counts only, so with no items loaded and none picked it returns true.
		return selects.size == data.size
	}

	interface OnSelectListener {
		fun onSelect()
	}
}
