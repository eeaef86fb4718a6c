/*
 * Settings page for one group, built from the GroupVo in the activity's "GROUP" extra. Renaming
 * and setting the oil type go through the same InputDialog callback: inputType, set before the
 * dialog opens, chooses the request, and value keeps the text for the success handler. Deleting
 * goes through a tips dialog to onConfirm and DeleteGroupReq. Every result arrives in
 * onParseSuccess. On success it updates groupVo, writes it back to the intent and posts a
 * GroupUpdateEvent; a delete also closes the page. Device actions and batch timers are handed to
 * the host through fragmentValueObserver.
 */
package com.dalnevik.amos.ui.fragment.group

import android.view.View

import com.vallato.framework.weight.dialog.TipsDialog
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.group.GroupVo
import com.dalnevik.amos.databinding.FragmentGroupSettingBinding
import com.dalnevik.amos.event.group.GroupUpdateEvent
import com.dalnevik.amos.request.group.DeleteGroupReq
import com.dalnevik.amos.request.group.GroupNameReq
import com.dalnevik.amos.request.group.GroupOilReq
import com.dalnevik.amos.ui.fragment.device.timer.TimerListFragment
import com.dalnevik.amos.weight.dialog.InputDialog
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import org.greenrobot.eventbus.EventBus

/**
 * 分组设置
 */
class GroupSettingFragment : BaseRequestFragment<FragmentGroupSettingBinding>(), View.OnClickListener,
    InputDialog.OnInputListener, TipsDialog.OnTipsListener {
    private lateinit var groupVo: GroupVo
    /**
     * Keeps the last entered text so onParseSuccess can copy it into groupVo once the server
     * agrees.
     */
    private var value = ""
    /**
     * Must be set before the dialog opens, because onInput has no other way to tell the two inputs
     * apart.
     */
    private var inputType = 0   //0修改分组名称，1修改油类型

    override fun getLayoutId(): Int {
        return R.layout.fragment_group_setting
    }

    override fun init() {
        mBind.click = this

        mBind.titleBar.setOtherDraw(R.drawable.ic_group_delete, this)
        groupVo = requireActivity().intent.getSerializableExtra("GROUP") as GroupVo
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.modify_group_name -> {
                inputType = 0
                //修改分组名称
                InputDialog(
                    requireContext(),
                    InputDialog.INPUT.GROUP_NAME,
                    groupVo.groupName,
                    this
                ).show()
            }
            R.id.add_device, R.id.batch_auth, R.id.remove_device ->
                //添加设备，批量授权，移除设备
                fragmentValueObserver.onFragmentValue(0, Integer.parseInt(v.tag.toString()))
            R.id.batch_set_oil -> {
                //设置油类型
                inputType = 1
                InputDialog(
                    requireContext(),
                    InputDialog.INPUT.BATCH_OIL,
                    groupVo.oilName,
                    this
                ).show()
            }
            R.id.batch_timer -> {
                //批量定时
                fragmentValueObserver.onFragmentValue(99, TimerListFragment::class.java)
            }
            R.id.other -> {
                //删除分组
                CommonsUtils.showTips(requireActivity(), R.string.delete_group_tips, 0, this)
            }
        }
    }

    override fun onInput(value: String) {
        this.value = value
        if (inputType == 0)
            // Any inputType other than 0 sends the oil request.
            GroupNameReq(this, this, this, groupVo.gid, value)
        else
            GroupOilReq(this, this, this, groupVo.gid, value)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            GroupNameReq.HASH_CODE -> {
                if (t as Boolean) {
                    groupVo.groupName = value
                    // Writing the updated groupVo back to the intent lets any later read of
                    // "GROUP" see the new name.
                    requireActivity().intent.putExtra("GROUP", groupVo)
                    EventBus.getDefault().post(GroupUpdateEvent(GroupUpdateEvent.GROUP.UPDATA, groupVo))
                } else {
                    CommonsUtils.showTips(context, R.string.failed)
                }
            }
            GroupOilReq.HASH_CODE -> {
                if (t as Boolean) {
                    groupVo.oilName = value
                    showShortToast(R.string.success)
                    // GroupDetailsFragment acts only on UPDATA, so this OIL event leaves its title
                    // unchanged.
                    EventBus.getDefault().post(GroupUpdateEvent(GroupUpdateEvent.GROUP.OIL, groupVo))
                    requireActivity().intent.putExtra("GROUP", groupVo)
                } else {
                    CommonsUtils.showTips(context, R.string.failed)
                }
            }
            DeleteGroupReq.HASH_CODE -> {
                if (t as Boolean) {
                    EventBus.getDefault().post(GroupUpdateEvent(GroupUpdateEvent.GROUP.DELETE, groupVo))
                    // The DELETE event is posted before the page closes.
                    finishRight()
                } else
                    CommonsUtils.showTips(context, R.string.failed)
            }
        }
    }

    override fun onConfirm(type: Int) {
        DeleteGroupReq(this, this, this, groupVo.gid)
    }

    override fun onCancel() {}
}
