/*
 * Hosts a group's screens in one fragment container, starting with GroupDetailsFragment. Fragments
 * navigate by codes: 0 opens device selection with an Int type, and 10 opens the timer editor with
 * a Bundle the caller builds. startActivity adds the GROUP extra only for a non-null group.
 */
package com.dalnevik.amos.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.vallato.framework.utils.IntentUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.group.GroupVo
import com.dalnevik.amos.ui.fragment.device.timer.TimerSetFragment
import com.dalnevik.amos.ui.fragment.group.GroupDetailsFragment
import com.dalnevik.amos.ui.fragment.group.SelectDeviceFragment
import com.dalnevik.commons.databinding.ActivityFragmentBinding
import com.dalnevik.commons.ui.BaseNewActivity

/*******************************************************************************
 * Description:  群组详情
 *
 ******************************************************************************/
class GroupActivity : BaseNewActivity<ActivityFragmentBinding>() {

    /**
     * Assigned only in code 0, right before use.
     */
    private lateinit var bundle: Bundle

    override fun getLayoutId(): Int = R.layout.activity_fragment

    override fun init() {
        navigation?.openFragment(GroupDetailsFragment::class.java, null)
    }

    override fun onFragmentValue(value: Int, data: Any?) {
        super.onFragmentValue(value, data)
        when (value) {
            // 选择设备
            0 -> {
                bundle = Bundle()
                // data must be a non-null Int, or the cast throws.
                bundle.putInt("TYPE", data as Int)
                navigation?.openAnimatorFragment(SelectDeviceFragment::class.java, bundle)
            }
            // 设置定时
            10 -> navigation?.openAnimatorFragment(TimerSetFragment::class.java, data as Bundle?)
        }
    }

    companion object {
        fun startActivity(context: Context, group: GroupVo?) {
            val intent = Intent(context, GroupActivity::class.java)
            // When group is null, the intent has no GROUP extra at all.
            group?.let { intent.putExtra("GROUP", group) }
            IntentUtils.startActivityLeft(context, intent)
        }
    }
}
