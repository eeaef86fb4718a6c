/*
 * Lists groups, with search and creation. init registers on EventBus, attaches itself as the
 * search box's TextWatcher, and builds a GroupAdapter fed by GroupListReq. Each keystroke goes
 * through Debounce, and the resulting search is posted to the root view. The add icon opens an
 * InputDialog, and the entered name is sent as AddGroupReq, whose reply either refreshes the list
 * or shows a failure tip. Group update and device set events patch or reload the adapter.
 * onDestroyView unregisters and clears the debounce, matching the registration done in init.
 */
package com.dalnevik.amos.ui.fragment.main

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.group.GroupAdapter
import com.dalnevik.amos.databinding.FragmentGroupBinding
import com.dalnevik.amos.event.group.GroupDeviceSetEvent
import com.dalnevik.amos.event.group.GroupUpdateEvent
import com.dalnevik.amos.request.group.AddGroupReq
import com.dalnevik.amos.request.group.GroupListReq
import com.dalnevik.amos.utils.Debounce
import com.dalnevik.amos.weight.dialog.InputDialog
import com.dalnevik.commons.popup.SelectPopupWindow
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupFragment : BaseRequestFragment<FragmentGroupBinding>(), View.OnClickListener,
    InputDialog.OnInputListener, TextWatcher, SelectPopupWindow.OnPopupSelectListener {

    /**
     * Created lazily on the first keystroke, so it stays null if the user never types. That is why
     * the clear call in onDestroyView uses ?.
     */
    private var debounce: Debounce? = null
    private lateinit var adapter: GroupAdapter

    override fun getLayoutId() = R.layout.fragment_group

    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.click = this

        mBind!!.etSearch.addTextChangedListener(this)

        adapter = GroupAdapter(
            mBind!!.swipeRefresh,
            mBind!!.recyclerView,
            GroupListReq()
        )
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.iv_add)
            InputDialog(
                requireContext(),
                InputDialog.INPUT.GRPUP,
                this
            ).show()
    }

    override fun onSelect(position: Int) {

    }

    override fun onInput(value: String) {
        // The reply arrives in onParseSuccess under AddGroupReq.HASH_CODE.
        AddGroupReq(this, this, this, value, 0L)
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (debounce == null) debounce = Debounce()
        // Every change is handed to Debounce under the same key, "group", with 1000. Posting to
        // the root view runs the search on the main thread.
        debounce!!.debounce("group", {
            mBind!!.root.post {
                adapter.search(s!!.toString())
            }
        }, 1000)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            AddGroupReq.HASH_CODE -> {
                // A non-Long reply throws ClassCastException here. For example, -1 shows the
                // failure tip, while 0 or more refreshes the list.
                if (t as Long > -1)
                    adapter.refresh()
                else
                    CommonsUtils.showTips(requireContext(), R.string.failed)
            }
        }
    }

    override fun isImmerse() = true

    /**
     * 分组改名、删除、油量变化
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onGroupUpdateEvent(event: GroupUpdateEvent) {
        // Each event type maps to one adapter update, and any other type is ignored.
        when (event.type) {
            GroupUpdateEvent.GROUP.UPDATA -> {
                adapter.updateName(event.groupVo)
            }

            GroupUpdateEvent.GROUP.DELETE -> {
                adapter.deleteGroup(event.groupVo)
            }

            GroupUpdateEvent.GROUP.OIL -> {
                adapter.updateOil(event.groupVo)
            }

            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onGroupDeviceSetEvent(event: GroupDeviceSetEvent) {
        // Reloads the whole list after SelectDeviceFragment adds or removes group devices.
        adapter.refresh()
    }

    override fun onDestroyView() {
        // Clearing the debounce keeps a pending search from reaching mBind after the view is gone.
        EventBus.getDefault().unregister(this)
        debounce?.clear()
        super.onDestroyView()
    }
}
