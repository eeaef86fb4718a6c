/*
 * Lists either devices awaiting renewal or past payment records, chosen by a boolean activity
 * extra that defaults to renewal. In renewal mode the title bar offers a select-all toggle, and
 * the pay button is enabled only while at least one item is selected. Pressing pay puts the
 * selections on the activity intent and asks the observer to switch to ConfirmPaymentFragment. In
 * record mode the pay button is hidden and no item click or empty listener is attached.
 * WeChatEvent posts refresh the adapter while the view exists.
 */
package com.dalnevik.amos.ui.fragment.other

import android.view.View
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnEmptyListener
import com.vallato.framework.pull.listener.OnItemClickListener
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.other.RenewalRecordAdapter
import com.dalnevik.amos.databinding.FragmentRenewalRecordBinding
import com.dalnevik.amos.event.pay.WeChatEvent
import com.dalnevik.amos.request.device.sim.PaymentRecordsReq
import com.dalnevik.amos.request.device.sim.ToBeRenewedReq
import com.dalnevik.amos.ui.fragment.device.renew.ConfirmPaymentFragment
import com.dalnevik.commons.ui.BaseRequestFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

class RenewalRecordFragment : BaseRequestFragment<FragmentRenewalRecordBinding>(),
	OnItemClickListener, View.OnClickListener, OnEmptyListener{

	override fun getLayoutId(): Int {
		return R.layout.fragment_renewal_record
	}

	private var renewal = true
	/**
	 * Mirrors the title-bar text: true shows cancel-select-all. onClick toggles it, and
	 * onItemClick resyncs it from the adapter.
	 */
	private var all = false
	private lateinit var mAdapter: RenewalRecordAdapter

	override fun init() {
		EventBus.getDefault().register(this)
		mBind!!.setClick(this)
		renewal = requireActivity().intent.getBooleanExtra("SERIALIZABLE", true)
		mBind!!.titleBar.setTitle(if (renewal)R.string.not_renewal_device else R.string.renewal_record)
		mBind!!.btnPay.visibility = if (renewal) View.VISIBLE else View.GONE
		val request = if (renewal) ToBeRenewedReq() else PaymentRecordsReq()
		// This is passed as the empty listener only in renewal mode, so onEmpty toggles the pay
		// button only where it exists.
		mAdapter = RenewalRecordAdapter(mBind!!.swipeRefresh, mBind!!.recyclerView, request,
			renewal, if (renewal)this else null)
		if (renewal){
			mBind!!.titleBar.setOther(R.string.select_all, this)
			mAdapter.setOnItemClickListener(this)
		}
	}

	override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
		mAdapter.setPosition(position)
		mBind!!.btnPay.isEnabled = mAdapter.getSelects().size > 0
		// Re-read after each tap, so selecting the last unselected item flips the title to
		// cancel-select-all.
		all = mAdapter.isAll()
		mBind!!.titleBar.setOther(if (all) R.string.cancel_select_all
			else R.string.select_all, this)
		mBind!!.btnPay.isEnabled = mAdapter.getSelects().size > 0
	}

	override fun onClick(v: View?) {
		// Only the title bar's other view toggles selection; every other click is handled as the
		// pay button.
		if (v?.id == R.id.other){
			all = !all
			mBind!!.titleBar.setOther(if (all) R.string.cancel_select_all
				else R.string.select_all, this)
			mAdapter.select(all)
			mBind!!.btnPay.isEnabled = mAdapter.getSelects().size > 0
		}else{
			// The selections travel on the activity's own intent under "SIMS", so the fragment
			// switched to next can read them from the same activity.
			requireActivity().intent.putExtra("SIMS",
				mAdapter.getSelects() as Serializable)
			fragmentValueObserver.onFragmentValue(99,
				ConfirmPaymentFragment::class.java)
		}
	}

	override fun onEmpty(empty: Boolean) {
		// The pay button is hidden while the list is empty and shown again once items exist.
		mBind!!.btnPay.visibility = if (empty) View.GONE else View.VISIBLE
	}

	@Subscribe(threadMode = ThreadMode.POSTING)
	fun onWeChatEvent(event: WeChatEvent) {
		mAdapter.refresh()
	}

	override fun onDestroyView() {
		EventBus.getDefault().unregister(this)
		super.onDestroyView()
	}

}
