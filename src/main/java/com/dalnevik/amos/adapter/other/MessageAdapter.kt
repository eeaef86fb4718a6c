/*
 * Lists stored push messages in a linear list, where each row offers a swipe-to-delete button.
 * Binding a row looks up the entry by its position and parses its jpushData JSON into a MessageVo
 * for the name and text. It formats the push time for display. Deleting closes the swipe menu,
 * deletes the record through JpushManager, then removes it from the adapter.
 */
package com.dalnevik.amos.adapter.other

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.vallato.framework.utils.TimeUtils
import com.google.gson.Gson
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.jpush.Jpush
import com.dalnevik.amos.bean.jpush.MessageVo
import com.dalnevik.amos.databinding.ItemMessageBinding
import com.dalnevik.amos.db.manager.JpushManager

/**
 * @describe：消息
 */
class MessageAdapter(recyclerView: RecyclerView) :
    BaseHolderAdapter<Jpush, MessageAdapter.Holder>() {
    init {
        recyclerView.layoutManager = PullLinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_message
    }

    override fun initHolder(holder: Holder, item: Jpush, position: Int) {
        // The holder is given the position rather than the item, and looks the entry up itself.
        holder.setContent(position)
    }

    inner class Holder(view: View) : BaseBindHolder<ItemMessageBinding>(view), View.OnClickListener {

        init {
            itemBind!!.btnDelete.setOnClickListener(this)
        }

        fun setContent(position: Int) {
            // The position is stored on the delete button so the click handler can find the entry.
            itemBind!!.btnDelete.tag = position
            val data = data[position]
            // A new Gson parses the raw JSON payload on every bind.
            val message = Gson().fromJson(data.jpushData, MessageVo::class.java)
            itemBind!!.tvName.text = message.nickname
            itemBind!!.tvData.text = message.message
            itemBind!!.tvTime.text = TimeUtils.getTime(data.pushTime)
        }

        override fun onClick(v: View) {
            itemBind!!.swipeMenu.smoothClose()
            val position = v.tag as Int
            // The stored record is deleted first, while data[position] still refers to it, and is
            // then removed from the list.
            JpushManager.getInstance().deleteJpush(data[position])
            removeAt(position)
        }
    }
}
