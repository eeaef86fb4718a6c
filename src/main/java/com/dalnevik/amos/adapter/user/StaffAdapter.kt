/*
 * Shows a paged list of staff users and lets each one be deleted after a confirmation dialog.
 * Tapping a row's delete button stores that row's user in the shared `user` field and opens the
 * tips dialog with this adapter as its listener. Confirming sends a DeleteStaffReq for that user's
 * uid. Its result comes back through onParseSuccess, which removes the stored user from the list,
 * so the tap must come before the confirm and the result.
 */
package com.dalnevik.amos.adapter.user

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.weight.dialog.TipsDialog
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.user.UserVo
import com.dalnevik.amos.databinding.ItemStaffBinding
import com.dalnevik.amos.request.user.staff.DeleteStaffReq
import com.dalnevik.amos.utils.Utils
import com.dalnevik.amos.weight.view.EmptyView
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.commons.utils.CommonsUtils

class StaffAdapter(swipeRefresh: SwipeRefreshLayout?, recyclerView: RecyclerView?, request: BaseRequest<*>?) :
    PageAdapter<UserVo, StaffAdapter.Holder>(swipeRefresh, recyclerView, request), TipsDialog.OnTipsListener {

    /**
     * The user whose delete button was tapped last; onConfirm and the delete result both read it.
     */
    private var user: UserVo? = null

    init {
        mEmptyView = EmptyView(recyclerView!!.context, EmptyView.Empty.STAFF)
        isEmpty = true
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_staff
    }

    override fun initHolder(holder: Holder, item: UserVo, position: Int) {
        holder.setContent(item)
    }

    inner class Holder(view: View) : BaseBindHolder<ItemStaffBinding?>(view), View.OnClickListener {

        init {
            itemBind!!.btnDelete.setOnClickListener(this)
        }

        fun setContent(user: UserVo) {
            // The tag carries the bound user, so the shared click listener knows which row was
            // tapped.
            itemBind!!.btnDelete.tag = user
            Utils.loadCircleImage(itemBind!!.ivAvatar, user.avatar)
            itemBind!!.tvName.text = user.nickname
            // TextUtils.isEmpty is true for null as well as "", so a missing mail falls back to
            // the mobile number.
            itemBind!!.tvAccount.text = if (TextUtils.isEmpty(user.mail)) user.mobile else user.mail
        }

        override fun onClick(view: View?) {
            user = view!!.tag as UserVo
            CommonsUtils.showTips(this@StaffAdapter.context, R.string.delete_staff_tips, 0, this@StaffAdapter)
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        when (id) {
            // Result of the staff delete request
            DeleteStaffReq.HASH_CODE ->
                if (t as Boolean) {
                    // Removes the user stored at tap time, not one taken from the response.
                    remove(user!!)
                    // Once the last staff row is gone, the empty view is added back in place of
                    // the list.
                    if (isEmpty && data.size <= 0) {
                        addEmpty()
                    }
                } else {
                    CommonsUtils.showTips(context, R.string.failed)
                }

            else -> super.onParseSuccess(id, t, next, callBackData)
        }
    }

    override fun onConfirm(type: Int) {
        DeleteStaffReq(this, this, this, user!!.uid)
    }

    /**
     * Cancelling sends nothing and leaves `user` as it was.
     */
    override fun onCancel() {

    }
}
