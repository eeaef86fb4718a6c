/*
 * Shows a paged, pull-to-refresh list of top-level device groups below a single header row.
 * Tapping a group name either opens that group's devices or expands its second-level groups in a
 * nested list. Click, long-click, popup and input-dialog callbacks all record the chosen group in
 * groupVo, then issue add, rename or delete requests with the adapter as callback. onParseSuccess
 * routes each reply by request id and patches the local list. updateName, updateOil and
 * deleteGroup let other screens push their changes back into the shown rows.
 */
package com.dalnevik.amos.adapter.group

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.weight.dialog.TipsDialog
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.group.GroupDataVo
import com.dalnevik.amos.bean.group.GroupVo
import com.dalnevik.amos.databinding.ItemGroupBinding
import com.dalnevik.amos.databinding.LayoutHeaderGroupBinding
import com.dalnevik.amos.request.group.AddGroupReq
import com.dalnevik.amos.request.group.DeleteGroupReq
import com.dalnevik.amos.request.group.GroupListReq
import com.dalnevik.amos.request.group.GroupNameReq
import com.dalnevik.amos.ui.activity.GroupActivity
import com.dalnevik.amos.ui.activity.OtherFragmentActivity
import com.dalnevik.amos.ui.fragment.group.SelectDeviceFragment
import com.dalnevik.amos.utils.Utils
import com.dalnevik.amos.weight.dialog.InputDialog
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.commons.popup.SelectPopupWindow
import com.dalnevik.commons.utils.CommonsUtils

class GroupAdapter(swipeRefresh: SwipeRefreshLayout, recyclerView: RecyclerView, request: BaseRequest<*>) :
    PageAdapter<GroupVo, GroupAdapter.Holder>(swipeRefresh, recyclerView, request), View.OnClickListener,
    InputDialog.OnInputListener, View.OnLongClickListener {

    /**
     * Text last entered in the input dialog, kept so the add or rename reply can apply it to the
     * local data.
     */
    private var value: String = ""
    /**
     * Group targeted by the latest click or long-click. Popups, dialogs and onParseSuccess all
     * read it, so it must be set before operation, onInput or the delete confirmation runs.
     */
    private lateinit var groupVo: GroupVo
    /**
     * Set just before each InputDialog is shown, because onInput has no other way to tell which
     * dialog answered.
     */
    private var inputType = 0//0添加二级组，其它重命名
    /**
     * Typed view of request, filled on the first search call and reused afterwards.
     */
    private var groupReq: GroupListReq? = null
    /**
     * Top-level group whose second-level list is currently expanded; at most one at a time, and
     * null means all are collapsed.
     */
    private var showGroup: GroupVo? = null

    /**
     * Inflated once, on the first list reply that arrives during a pull-to-refresh.
     */
    private var header: LayoutHeaderGroupBinding? = null

    override fun initHolder(holder: Holder, item: GroupVo, position: Int) {
        holder.setContent(item)
    }

    /**
     * Collapses any expanded group before reloading.
     */
    override fun onRefresh() {
        showGroup = null
        super.onRefresh()
    }

    /**
     * Only acts when the adapter was built with a GroupListReq; otherwise the search text is
     * ignored. It collapses the expanded group, stores the text on the request and then refreshes.
     */
    fun search(search: String) {
        showGroup = null
        if (request is GroupListReq) {
            if (groupReq == null) groupReq = request as GroupListReq
            groupReq?.search(search)
            refresh()
        }
    }

    /**
     * Dispatches on the id of the request that replied. Any id other than the three edit requests
     * is treated as a page of the group list.
     */
    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        when (id) {
            AddGroupReq.HASH_CODE -> {//添加分组
                // A non-negative id means the group was created, so the new child is appended
                // under groupVo. showGroup is cleared first so the following call expands groupVo
                // instead of toggling it closed.
                if (t as Long > -1) {//成功
                    groupVo.secondGroups.add(GroupVo(t, value, groupVo.gid))
                    showGroup = null
                    showGroup(groupVo)
                } else {//失败
                    CommonsUtils.showTips(context, R.string.failed)
                }
            }
            DeleteGroupReq.HASH_CODE -> {//删除分组
                if (t as Boolean) {//成功
                    // Removes the long-clicked top-level group from the list.
                    remove(groupVo)
                } else {//失败
                    CommonsUtils.showTips(context, R.string.failed)
                }
            }
            GroupNameReq.HASH_CODE -> {//重命名分组
                if (t as Boolean) {//成功
                    groupVo.groupName = value
                    // Adds one to skip the header row at adapter position 0.
                    notifyItemChanged(data.indexOf(groupVo) + 1)
                } else {//失败
                    CommonsUtils.showTips(context, R.string.failed)
                }
            }
            else -> {
                val groupDataVo = t as GroupDataVo
                swipeRefresh?.let {
                    // The header is added only on a reply that arrives while pulling to refresh,
                    // and setHeader itself guards against adding a second copy.
                    if (it.isRefreshing) setHeader()
                }
                processingData(groupDataVo.groups)
                loadMoreComplete(false)
            }
        }
    }

    private fun setHeader() {
        if (header == null) {
            header = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_header_group, null, false)
            header!!.ungroupedDevice.setOnClickListener(this)
            addHeaderView(header!!.root)
        }
    }

    /**
     * Row views carry their GroupVo in their tag, which is read before anything else happens.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_operation -> {//编辑
                groupVo = v.tag as GroupVo
                operation()
            }
            R.id.tv_name -> {//组名
                groupVo = v.tag as GroupVo
                // A type 0 name does nothing here; only its operation icon reacts.
                if (groupVo.type == 2) {//显示组内所有设备
                    GroupActivity.startActivity(context, groupVo)
                } else if (groupVo.type == 1) {//打开二级分组
                    showGroup(groupVo)
                }
            }
            R.id.ungrouped_device -> {
                // Opens GroupActivity with no group, for the header row's entry.
                GroupActivity.startActivity(context, null)
            }
        }
    }

    /**
     * Toggles expansion: tapping the open group closes it, and tapping another closes the old one
     * and opens the new one. Example: with A expanded at index 2, tapping B at index 5 refreshes
     * rows 3 and 6 and sets showGroup to B. Tapping B again gives positionIndex 5 equal to
     * position 5, so showGroup returns to null and row 6 is refreshed. Rows redraw through
     * Holder.setContent, which reads showGroup.
     */
    private fun showGroup(group: GroupVo) {
        val positionIndex = if (showGroup == null) -1 else getIndex(showGroup!!)
        val position = getIndex(group)
        showGroup = group
        // Also catches the case where neither group is in data (both -1): nothing is expanded and
        // nothing is refreshed.
        if (positionIndex == position) {
            showGroup = null
            if (positionIndex > -1) {
                notifyItemChanged(positionIndex + 1)
            }
        } else {
            if (positionIndex > -1) {
                notifyItemChanged(positionIndex + 1)
            }
            notifyItemChanged(position + 1)
        }
    }

    /**
     * Matches by gid rather than by reference, so a reloaded copy of a group still counts; returns
     * -1 when the group is absent.
     */
    private fun getIndex(group: GroupVo): Int {
        for (i in 0 until data.size) {
            if (group.gid == data[i].gid) {
                return i
            }
        }
        return -1
    }

    /**
     * Type 0 gets a choice between adding a sub-group and picking devices, type 1 goes straight to
     * the sub-group name dialog, and any other type has no edit actions.
     */
    private fun operation() {
        when (groupVo.type) {
            0 -> {//弹出操作选项
                Utils.showPopup(context, R.string.add_group_tips, R.array.add_group_array, operationListener)
            }
            1 -> {//添加二级组
                inputType = 0
                InputDialog(context, InputDialog.INPUT.GROUP_TWO, this).show()
            }
            else -> {}
        }
    }

    /**
     * Positions are indexes into the add_group_array shown by operation.
     */
    private var operationListener = object : SelectPopupWindow.OnPopupSelectListener {
        override fun onSelect(position: Int) {
            when (position) {
                0 -> {//添加二级组
                    inputType = 0
                    InputDialog(context, InputDialog.INPUT.GROUP_TWO, this@GroupAdapter).show()
                }
                1 -> {//选择设备
                    OtherFragmentActivity.startActivity(context, SelectDeviceFragment::class.java, "GROUP", groupVo)
                }
            }
        }
    }
    /**
     * Long-click menu for groupVo. Positions index into operation_group_array, and delete asks for
     * confirmation through onTipsListener first.
     */
    private var deleteListener = object : SelectPopupWindow.OnPopupSelectListener {
        override fun onSelect(position: Int) {
            when (position) {
                0 -> {//重命名
                    inputType = 1
                    // The rename dialog is prefilled with the current name.
                    InputDialog(context, InputDialog.INPUT.GROUP_NAME, groupVo.groupName, this@GroupAdapter).show()
                }
                1 -> {//删除
                    CommonsUtils.showTips(context, R.string.delete_group_tips, 0, onTipsListener)
                }
            }
        }
    }

    private var onTipsListener = object : TipsDialog.OnTipsListener {
        override fun onConfirm(type: Int) {
            // The reply arrives in onParseSuccess under DeleteGroupReq.HASH_CODE.
            DeleteGroupReq(this@GroupAdapter, this@GroupAdapter, this@GroupAdapter, groupVo.gid)
        }

        override fun onCancel() {
        }
    }

    /**
     * Saves the text before issuing the request, because the success branch needs it. Add sends
     * the parent's gid, and rename sends the group's own gid.
     */
    override fun onInput(value: String) {
        this.value = value
        if (inputType == 0) {//添加
            AddGroupReq(this, this, this, value, groupVo.gid)
        } else {//重命名
            GroupNameReq(this, this, this, groupVo.gid, value)
        }
    }

    override fun onLongClick(v: View): Boolean {
        // Returning true consumes the long press, so no click follows it.
        groupVo = v.tag as GroupVo
        Utils.showPopup(context, R.array.operation_group_array, deleteListener)
        return true
    }

    /**
     * Applies a rename made elsewhere. A group with parentGid <= 0 is matched directly in data;
     * otherwise its parent row is found and the child inside secondGroups is renamed. Either way
     * only the first matching row is refreshed, offset by the header.
     */
    fun updateName(group: GroupVo) {
        for (i in 0 until data.size) {
            if (group.parentGid <= 0 && data[i].gid == group.gid) {
                data[i].groupName = group.groupName
                notifyItemChanged(i + 1)
                break
            } else if (group.parentGid > 0 && data[i].gid == group.parentGid) {
                for (item in data[i].secondGroups) {
                    if (item.gid == group.gid) {
                        item.groupName = group.groupName
                        break
                    }
                }
                notifyItemChanged(i + 1)
                break
            }
        }
    }

    /**
     * Uses the same lookup as updateName but is keyed on type: type 2 is matched as a top-level
     * row and type 1 through its parentGid. Other types change nothing.
     */
    fun updateOil(group: GroupVo) {
        for (i in 0 until data.size) {
            if (group.type == 2 && data[i].gid == group.gid) {
                data[i].oilName = group.oilName
                notifyItemChanged(i + 1)
                break
            } else if (group.type == 1 && data[i].gid == group.parentGid) {
                for (item in data[i].secondGroups) {
                    if (item.gid == group.gid) {
                        item.oilName = group.oilName
                        break
                    }
                }
                notifyItemChanged(i + 1)
                break
            }
        }
    }

    /**
     * A top-level group is removed from the list, while a child is removed from its parent's
     * secondGroups and the parent row is redrawn. Breaking right after the removal keeps the
     * for-each from continuing over the changed list.
     */
    fun deleteGroup(group: GroupVo) {
        for (i in 0 until data.size) {
            if (group.parentGid <= 0 && data[i].gid == group.gid) {
                remove(data[i])
                break
            } else if (group.parentGid > 0 && data[i].gid == group.parentGid) {
                for (item in data[i].secondGroups) {
                    if (item.gid == group.gid) {
                        data[i].secondGroups.remove(item)
                        break
                    }
                }
                notifyItemChanged(i + 1)
                break
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_group
    }

    /**
     * Each row owns a nested GroupTwoAdapter bound to its inner RecyclerView, so the child list is
     * filled or cleared on every bind.
     */
    inner class Holder(view: View) : BaseBindHolder<ItemGroupBinding>(view) {
        private var groupTwoAdapter: GroupTwoAdapter? = null

        init {
            if (itemBind.root != null) {
                if (groupTwoAdapter == null)
                    groupTwoAdapter = GroupTwoAdapter(itemBind.recyclerView)
                // Binding variable through which the row's views send clicks to the adapter's
                // onClick.
                itemBind.setClick(this@GroupAdapter)
                itemBind.tvName.setOnLongClickListener(this@GroupAdapter)
            }
        }

        fun setContent(group: GroupVo) {
            itemBind.group = group
            // Type 0 shows the edit icon only, type 1 shows the arrow and the edit icon, and any
            // other type shows the arrow only.
            if (group.type == 0) {
                itemBind.ivArrow.visibility = View.GONE
                itemBind.ivOperation.visibility = View.VISIBLE
            } else {
                itemBind.ivArrow.visibility = View.VISIBLE
                itemBind.ivOperation.visibility = if (group.type == 1) View.VISIBLE else View.GONE
            }
            // Only the expanded group's row gets its children and the downward arrow. Every other
            // row clears its nested list, since a recycled holder may still carry another group's
            // children.
            if (showGroup != null && showGroup!!.gid == group.gid) {
                groupTwoAdapter?.setList(group.secondGroups)
                itemBind.ivArrow.setImageResource(R.drawable.ic_group_arrow_bottom)
            } else {
                itemBind.ivArrow.setImageResource(R.drawable.ic_group_arrow)
                groupTwoAdapter?.clean()
            }
        }
    }

}
