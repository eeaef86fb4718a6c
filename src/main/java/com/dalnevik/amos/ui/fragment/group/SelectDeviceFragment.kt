/*
 * A device picker screen with three modes, chosen by the "TYPE" fragment argument. Mode 0 lists
 * devices from RemainingDeviceReq and confirms with GroupDeviceSetReq flagged true. Mode 1 lists
 * the group's devices through GroupDeviceReq and confirms with the flag false. Mode 2 hands the
 * chosen nids to AuthorizeFragment. The group comes from the host activity's "GROUP" extra. The
 * `all` flag, the title bar label and the OK button are kept in step from both the title bar
 * toggle and the adapter's onSelect callback. A confirmed change posts GroupDeviceSetEvent and
 * leaves the screen.
 */
package com.dalnevik.amos.ui.fragment.group

import android.text.TextUtils
import android.view.View
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.group.SelectDeviceAdapter
import com.dalnevik.amos.bean.group.GroupVo
import com.dalnevik.amos.databinding.FragmentSelectDeviceBinding
import com.dalnevik.amos.event.group.GroupDeviceSetEvent
import com.dalnevik.amos.request.device.GroupDeviceSetReq
import com.dalnevik.amos.request.group.GroupDeviceReq
import com.dalnevik.amos.request.group.RemainingDeviceReq
import com.dalnevik.amos.ui.activity.OtherFragmentActivity
import com.dalnevik.amos.ui.fragment.other.AuthorizeFragment
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import org.greenrobot.eventbus.EventBus

class SelectDeviceFragment : BaseRequestFragment<FragmentSelectDeviceBinding>(),
    View.OnClickListener, SelectDeviceAdapter.OnSelectListener {

    /**
     * Assigned only at the end of init, so onClick and onSelect depend on init having run first.
     */
    private lateinit var adapter: SelectDeviceAdapter

    /**
     * 0 means add, 1 means remove, and any other value means batch authorize. It stays 0 when no
     * "TYPE" argument is given.
     */
    private var type = 0
    private var groupVo: GroupVo? = null
    /**
     * Mirrors whether every item is selected, and picks between select_all and cancel_select_all
     * on the title bar.
     */
    private var all = false

    override fun init() {
        mBind!!.click = this
        // Both checks are needed because requireArguments() throws when there are no arguments.
        if (arguments != null && requireArguments().containsKey("TYPE"))
            type = requireArguments().getInt("TYPE")

        // The nullable cast turns a missing extra into null. Modes 1 and 2 then fail at the !!
        // below, as does confirming in mode 0.
        groupVo = requireActivity().intent.getSerializableExtra("GROUP") as GroupVo?

        mBind!!.titleBar.setOther(R.string.select_all, this)
        val titleRes = when (type) {
            0 -> R.string.add_device
            1 -> R.string.remove_device
            else -> R.string.batch_auth
        }
        mBind!!.titleBar.setTitle(titleRes)

        val btnTextRes = when (type) {
            0 -> R.string.confirm_add
            1 -> R.string.confirm_remove
            else -> R.string.next
        }
        mBind!!.btnOk.setText(btnTextRes)

        // Only mode 0 can load without a group. Batch authorize also lists the group's own
        // devices.
        val request = if (type == 0) RemainingDeviceReq() else GroupDeviceReq(groupVo!!.gid)
        adapter = SelectDeviceAdapter(mBind!!.swipeRefresh, mBind!!.recyclerView, request, this)
    }

    override fun getLayoutId() = R.layout.fragment_select_device

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btn_ok -> {
                // Only exactly 2 navigates. The selected nids are passed as the activity extra.
                if (type == 2)
                    OtherFragmentActivity.startActivity(
                        requireContext(),
                        AuthorizeFragment::class.java,
                        adapter.nids
                    )
                else {
                    // The last argument is true only for adding (type 0). The reply comes back
                    // through onParseSuccess.
                    GroupDeviceSetReq(this, this, this, groupVo!!.gid, adapter.nids, type == 0)
                }
            }

            R.id.other -> {
                // For example, all false becomes true, the label turns to cancel_select_all, and
                // adapter.select(true) runs.
                all = !all
                mBind!!.titleBar
                    .setOther(
                        if (all) R.string.cancel_select_all
                        else R.string.select_all, this
                    )
                adapter.select(all)
                // OK stays enabled only while at least one device is selected, so deselecting
                // everything disables it.
                mBind!!.btnOk.isEnabled = adapter.getSelects().size > 0
            }
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        // The reply counts as success if it is either the string "success" or Boolean true.
        // Anything else, null included, shows the failure tip. GroupFragment subscribes to this
        // event and refreshes its list.
        if ((t is String && TextUtils.equals(t, "success")) || (t is Boolean && t)) {
            EventBus.getDefault().post(GroupDeviceSetEvent())
            showShortToast(R.string.success)
            popBackStack()
        } else CommonsUtils.showTips(requireContext(), R.string.failed)
    }

    override fun onSelect() {
        // The flag is read back from the adapter rather than toggled, so picking every item by
        // hand also flips the label.
        all = adapter.isAll()
        mBind!!.titleBar
            .setOther(
                if (all) R.string.cancel_select_all
                else R.string.select_all, this
            )
        mBind!!.btnOk.isEnabled = adapter.getSelects().size > 0
    }
}
