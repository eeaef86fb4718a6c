/*
 * Lists paged authorization records and lets the user cancel one after a confirmation dialog. A
 * tap on a row's cancel button stores its record and opens the dialog. onConfirm then sends a
 * delete request, and its result in onParseSuccess removes the row or shows a failure tip. The
 * request's me flag decides the cancel button and how each row words the authorization.
 */
package com.dalnevik.amos.adapter.other

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.TimeUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.other.RecordVo
import com.dalnevik.amos.databinding.ItemAuthRecordBinding
import com.dalnevik.amos.request.auth.AuthRecordReq
import com.dalnevik.amos.request.device.DeleteByAuidReq
import com.dalnevik.amos.weight.view.EmptyView
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.commons.utils.CommonsUtils

class AuthRecordAdapter(
	swipeRefresh: SwipeRefreshLayout?,
	recyclerView: RecyclerView?,
	request: BaseRequest<*>?
) : PageAdapter<RecordVo, AuthRecordAdapter.Holder>(swipeRefresh, recyclerView, request),
	TipsDialog.OnTipsListener {

	/**
	 * Set by Holder.onClick. onConfirm sends the delete for this record and keeps it in deleting,
	 * the record that the delete result removes.
	 */
	private var recordVo: RecordVo? = null
	private var deleting: RecordVo? = null
	/**
	 * True only when the request is an AuthRecordReq with me set. Such rows hide the cancel button
	 * and name the authorizer instead of the receiving user.
	 */
	private var me = (request as? AuthRecordReq)?.me == true

	init {
		// Needs a non-null RecyclerView, whose context builds the AUTH variant of the empty view.
		mEmptyView = EmptyView(recyclerView!!.context, EmptyView.Empty.AUTH)
		isEmpty = true
	}

	fun search(search: String) {
		if (request is AuthRecordReq) {
			// me is read again before refreshing, so rows bound after the search follow the
			// request's current value. Other request types ignore searches.
			me = (request as AuthRecordReq).me
			(request as AuthRecordReq).search(search)
			refresh()
		}
	}

	override fun getLayoutResId(): Int {
		return R.layout.item_auth_record
	}

	override fun initHolder(holder: Holder, item: RecordVo, position: Int) {
		holder.setContent(item)
	}

	override fun onParseSuccess(
		id: Int,
		t: Any?,
		next: Boolean,
		callBackData: Any?
	) {
		// Result of the DeleteByAuidReq sent from onConfirm
		if (id == DeleteByAuidReq.HASH_CODE) {
			// A true result removes the record kept in deleting, and anything else shows the
			// operation-failed tip.
			if (t as Boolean) {
				remove(deleting!!)
			} else {
				CommonsUtils.showTips(context, R.string.operate_fail)
			}
		} else {
			// Any other response goes to PageAdapter's own handling.
			super.onParseSuccess(id, t, next, callBackData)
		}
	}

	override fun onConfirm(type: Int) {
		// Copying recordVo means a tap on another row while the request is out does not change
		// which record its result removes.
		deleting = recordVo
		DeleteByAuidReq(this, this, this, recordVo!!.auid)
	}

	/**
	 * Dismissing does nothing, and recordVo stays set until the next tap replaces it.
	 */
	override fun onCancel() {}

	inner class Holder(view: View) : BaseBindHolder<ItemAuthRecordBinding>(view), View.OnClickListener {

		init {
			itemBind!!.btnCancel.setOnClickListener(this)
			// Visibility is set once per holder from me when the holder is created, not on each
			// bind.
			itemBind!!.btnCancel.visibility = if (me) View.GONE else View.VISIBLE
		}

		fun setContent(record: RecordVo) {
			itemBind!!.btnCancel.tag = record
			if (record.fragranceVO != null) {
				itemBind!!.tvName.text = record.fragranceVO!!.nickname
			}
			if (me) {
				itemBind!!.tvAuth.text = record.authorizerNickname + " " + AppUtils.getString(context, R.string.auth)
			} else {
				itemBind!!.tvAuth.text = AppUtils.getString(context, R.string.auth_to) + " " + record.userNickname
			}
			itemBind!!.authData.text =
				AppUtils.getString(context, R.string.auth_time) + "：" + TimeUtils.getTime(record.authTime)
			// Milliseconds are divided by 86,400,000 per day, truncating. Only the forever choice
			// (100 × 360 days) shows "forever"; a year (360 days) and shorter show the date.
			if ((record.effectiveTime - record.authTime) / (24 * 60 * 60 * 1000) > 360) {
				itemBind!!.expiryDate.text =
					AppUtils.getString(context, R.string.expiry_time) + "：" + AppUtils.getString(
						context,
						R.string.forever
					)
			} else {
				itemBind!!.expiryDate.text = AppUtils.getString(context, R.string.expiry_time) + "：" + TimeUtils.getTime(
					record.effectiveTime
				)
			}
		}

		override fun onClick(view: View?) {
			// The record comes from the tag set in setContent. The dialog gets type 0 and this
			// adapter as its listener, so onConfirm and onCancel receive the answer.
			recordVo = view!!.tag as RecordVo?
			CommonsUtils.showTips(context, R.string.auth_cancel_tips, 0, this@AuthRecordAdapter)
		}
	}
}
