/*
 * Shows the personal-centre operation entries in a three-column grid. The entries come from
 * OperationVo.getMes when the adapter is built. The layout manager is set before the adapter is
 * attached. Each holder passes its item to the row's data binding, and the layout renders it from
 * there.
 */
package com.dalnevik.amos.adapter.other

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullGridLayoutManager
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.basic.OperationVo
import com.dalnevik.amos.databinding.ItemMeBinding

/**
 * @describe：个人中心
 */
class MeAdapter(recyclerView: RecyclerView) :
    BaseHolderAdapter<OperationVo, MeAdapter.Holder>() {

    init {
        recyclerView.layoutManager = PullGridLayoutManager(recyclerView.context, 3)
        setData(OperationVo.getMes(recyclerView.context))
        recyclerView.adapter = this
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_me
    }

    override fun initHolder(holder: Holder, item: OperationVo, position: Int) {
        holder.setContent(item)
    }

    class Holder(view: View) : BaseBindHolder<ItemMeBinding>(view) {
        fun setContent(data: OperationVo) {
            // Sets the binding variable; the item_me layout binds its own views from it.
            itemBind!!.operation = data
        }
    }


}
