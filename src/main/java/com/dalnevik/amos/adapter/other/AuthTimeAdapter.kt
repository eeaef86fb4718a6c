/*
 * Offers authorization durations from a string array as a three-column grid of checkable cells,
 * with one choice at a time. A tap stores the cell's position in select, redraws every cell so
 * only that one is checked, and notifies the listener. Callers then read the label through
 * selectData and the length through hour.
 */
package com.dalnevik.amos.adapter.other

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullGridLayoutManager
import com.vallato.framework.utils.AppUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.databinding.ItemAuthTimeBinding

class AuthTimeAdapter(recyclerView: RecyclerView, private val listener: OnAuthTimeListener) :
	BaseHolderAdapter<String, AuthTimeAdapter.Holder>() {

	var select = 0
		private set

	init {
		val array = AppUtils.getArray(recyclerView.context, R.array.auth_timer_array)
		data = array.toMutableList()
		recyclerView.layoutManager = PullGridLayoutManager(recyclerView.context, 3)
		recyclerView.adapter = this
	}

	val selectData: String get() {
		return data[select]
	}

	val hour: Int get() {
		// Hours are mapped by position, so they depend on the order of auth_timer_array. For
		// example, index 3 gives 30 × 24 = 720 hours, and any index past 5 gives 0.
		return when (select) {
			0 -> 1
			1 -> 12
			2 -> 24
			3 -> 30 * 24
			4 -> 360 * 24
			5 -> 100 * 360 * 24
			else -> 0
		}
	}

	override fun getLayoutResId(): Int {
		return R.layout.item_auth_time
	}

	override fun initHolder(holder: Holder, item: String, position: Int) {
		holder.setContent(position)
	}

	inner class Holder(view: View) : BaseBindHolder<ItemAuthTimeBinding>(view),
		View.OnClickListener {

		init {
			itemBind?.cbAuth?.setOnClickListener(this)
		}

		fun setContent(position: Int) {
			// The position is kept in the tag so onClick knows which choice was tapped.
			itemBind!!.cbAuth.tag = position
			itemBind!!.cbAuth.text = data[position]
			itemBind!!.cbAuth.isChecked = position == select
		}

		override fun onClick(view: View?) {
			select = view!!.tag as Int
			notifyDataSetChanged()
			listener.onAuthTime()
		}
	}

	interface OnAuthTimeListener {
		fun onAuthTime()
	}
}
