/*
 * Lists one group's second-level groups inside a parent row, and GroupAdapter's holder fills or
 * clears it as the parent expands or collapses. Constructing it attaches it to the given
 * RecyclerView with a linear layout and registers it for its own item clicks. Tapping a row opens
 * GroupActivity for that child group.
 */
package com.dalnevik.amos.adapter.group

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.group.GroupVo
import com.dalnevik.amos.databinding.ItemGroupTwoBinding
import com.dalnevik.amos.ui.activity.GroupActivity

class GroupTwoAdapter(recyclerView: RecyclerView) : BaseHolderAdapter<GroupVo, GroupTwoAdapter.Holder>(), OnItemClickListener {

    init {
        recyclerView.layoutManager = PullLinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
        setOnItemClickListener(this)
    }

    override fun initHolder(holder: Holder, item: GroupVo, position: Int) {
        holder.setContent(item)
    }

    /**
     * Here position indexes data directly, because this list has no header row.
     */
    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        GroupActivity.startActivity(context, data[position])
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_group_two
    }

    class Holder(view: View) : BaseBindHolder<ItemGroupTwoBinding>(view) {

        fun setContent(group: GroupVo) {
            itemBind.group = group
        }
    }

}
