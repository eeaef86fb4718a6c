/*
 * Shows a paged, pull-to-refresh list of Jpush messages, loaded through MessageReq, and puts
 * messages that arrive over EventBus at the top. Swipe-refresh and load-more both call the request
 * object, whose results come back in onParseSuccess. That method uses the swipe spinner's state to
 * decide whether a result replaces the list or is appended. It also stores the next-page flag that
 * gates onLoadMore. The delete icon opens a tips dialog, and onConfirm clears both the stored
 * messages and the adapter.
 */
package com.dalnevik.amos.ui.fragment.other

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vallato.framework.pull.listener.OnLoadMoreListener
import com.vallato.framework.weight.dialog.TipsDialog
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.other.MessageAdapter
import com.dalnevik.amos.bean.jpush.Jpush
import com.dalnevik.amos.db.manager.JpushManager
import com.dalnevik.amos.event.JpushEvent
import com.dalnevik.amos.message.MessageReq
import com.dalnevik.amos.weight.view.EmptyView
import com.dalnevik.commons.databinding.FragmentRecyclerTitleBinding
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageFragment : BaseRequestFragment<FragmentRecyclerTitleBinding>(), View.OnClickListener,
	SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, TipsDialog.OnTipsListener{

	override fun getLayoutId(): Int {
		return R.layout.fragment_recycler_title
	}

	private lateinit var adapter: MessageAdapter
	private lateinit var messageReq: MessageReq
	/**
	 * Holds the last next-page flag from onParseSuccess. It starts false, so load-more does
	 * nothing until a page has reported that more exist.
	 */
	private var next = false

	override fun init() {
		EventBus.getDefault().register(this)
		mBind!!.fragmentView.setBackgroundResource(R.mipmap.ic_home_back)
		mBind!!.titleBar.setTitle(R.string.message)
		mBind!!.titleBar.setOtherDraw(R.drawable.ic_message_delete, this)
		adapter = MessageAdapter(mBind!!.recyclerView)
		CommonsUtils.setSwipeRefresh(mBind!!.swipeRefresh)
		mBind!!.swipeRefresh.setOnRefreshListener(this)
		adapter.loadMoreModule.setOnLoadMoreListener(this)
		messageReq = MessageReq(this)
	}

	override fun onClick(v: View?) {
		CommonsUtils.showTips(requireContext(), R.string.message_delete_tips,
			0, this)
	}

	override fun onRefresh() {
		messageReq.loadPage()
	}
	override fun onLoadMore() {
		if (!next) return
		messageReq.loadNextPage()
	}
	/**
	 * An active refresh marks this result as the first page, so it replaces the list; any other
	 * result is appended after the existing items.
	 */
	override fun onParseSuccess(id: Int, data: Any?, next: Boolean, callBackData: Any?) {
		data as List<Jpush>
		if (mBind!!.swipeRefresh.isRefreshing){
			adapter.setList(data)
			// Checked after setList, so an empty first page shows the empty view.
			if (adapter.data.size <= 0){
				adapter.setEmptyView(EmptyView(requireContext(), EmptyView.Empty.MESSAGE))
			}
		}else adapter.addData(data)
		this.next = next
		// The spinner must be stopped here, or later next-page results would also take the replace
		// branch.
		mBind!!.swipeRefresh.isRefreshing = false
		adapter.loadMoreComplete(next)
	}

	@Subscribe(threadMode = ThreadMode.POSTING)
	fun onJpushEvent(event: JpushEvent) {
		// Index 0 keeps the newest message first, whatever page is loaded.
		adapter.addData(0, event.jpush)
		JpushManager.getInstance().markAllMsgAsRead()
	}

	override fun onConfirm(type: Int){
		// The store is cleared before the adapter, and the empty view is then set because the list
		// is now empty.
		JpushManager.getInstance().clean()
		adapter.clean()
		if (adapter.data.size <= 0){
			adapter.setEmptyView(EmptyView(requireContext(), EmptyView.Empty.MESSAGE))
		}
	}

	override fun onCancel() {

	}

	override fun onDestroyView() {
		// Unregistering here matches the register call in init, so a destroyed view never gets
		// events.
		EventBus.getDefault().unregister(this)
		super.onDestroyView()
	}


}
