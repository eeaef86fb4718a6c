/*
 * Lists areas with their codes and puts a letter heading above the first area of each letter. It
 * also lets a caller jump to the first area of a given letter. The adapter attaches itself and a
 * vertical layout manager to the RecyclerView when it is built. Letters and region names are read
 * in the language stored in the app preferences.
 */
package com.dalnevik.amos.adapter.other

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.dalnevik.amos.R
import com.dalnevik.amos.app.AppApplication
import com.dalnevik.amos.databinding.ItemAreaBinding
import com.dalnevik.commons.bean.AreaVo
import java.util.Locale

class AreaAdapter(recyclerView: RecyclerView, areas: List<AreaVo>) :
	BaseHolderAdapter<AreaVo, AreaAdapter.Holder>() {

	var language: String = AppApplication.get().preferences.language

	init {
		recyclerView.layoutManager = PullLinearLayoutManager(recyclerView.context)
		setData(areas)
		recyclerView.adapter = this
	}

	fun indexOf(goLetter: String): Int {
		// Matching ignores case, and when no area has the letter the result is 0, so the list goes
		// to the top.
		val letter = goLetter.lowercase(Locale.ENGLISH)
		for ((i, area) in data.withIndex()) {
			val itemLetter = area.getLetter(language)!!.lowercase(Locale.ENGLISH)
			if (TextUtils.equals(letter, itemLetter)) {
				return i
			}
		}
		return 0
	}

	override fun getLayoutResId(): Int {
		return R.layout.item_area
	}

	override fun initHolder(holder: Holder, item: AreaVo, position: Int) {
		holder.setContent(position)
	}

	inner class Holder(view: View) : BaseBindHolder<ItemAreaBinding>(view) {
		fun setContent(position: Int) {
			val area = data[position]
			val letter = area.getLetter(language)
			// A heading shows only where the letter differs from the area above, so areas of one
			// letter must sit next to each other to share one heading.
			if (position == 0 || !TextUtils.equals(letter, data[position - 1].getLetter(language))) {
				itemBind!!.tvLetter.visibility = View.VISIBLE
				itemBind!!.tvLetter.text = letter!!.uppercase(Locale.ENGLISH)
			} else {
				itemBind!!.tvLetter.visibility = View.GONE
			}
			itemBind!!.tvArea.text = area.getRegion(language)
			itemBind!!.tvCode.text = area.code
		}
	}
}
