/*
 * Shows the user's profile header and a menu list, and opens a screen for each menu choice. The
 * header, a circular avatar and a name formatted from nickname and name, is drawn from
 * AppApplication's current user in init. It is drawn again whenever a UserUpdateEvent arrives, so
 * both places must stay in step. Menu taps are routed by comparing the tapped OperationVo's title
 * to string resources, and each match opens its fragment through OtherFragmentActivity, or opens
 * PageActivity. EventBus registration lasts from init to onDestroyView.
 */
package com.dalnevik.amos.ui.fragment.main

import android.view.View

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.utils.AppUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.other.MeAdapter
import com.dalnevik.amos.app.AppApplication
import com.dalnevik.amos.bean.basic.OperationVo
import com.dalnevik.amos.databinding.FragmentMeBinding
import com.dalnevik.amos.event.user.UserUpdateEvent
import com.dalnevik.amos.ui.activity.OtherFragmentActivity
import com.dalnevik.amos.ui.activity.PageActivity
import com.dalnevik.amos.ui.fragment.device.DeviceAlarmFragment
import com.dalnevik.amos.ui.fragment.other.AboutFragment
import com.dalnevik.amos.ui.fragment.other.HelpFeedbackFragment
import com.dalnevik.amos.ui.fragment.other.MessageFragment
import com.dalnevik.amos.ui.fragment.other.RenewalRecordFragment
import com.dalnevik.amos.ui.fragment.setting.SettingFragment
import com.dalnevik.amos.ui.fragment.user.info.UserInfoFragment
import com.dalnevik.amos.ui.fragment.user.staff.StaffFragment
import com.dalnevik.amos.utils.Utils
import com.dalnevik.commons.ui.BaseRequestFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的
 */
class MeFragment : BaseRequestFragment<FragmentMeBinding>(), View.OnClickListener,
    OnItemClickListener {


    /**
     * Holds the menu rows; it is built in init and read by position in onItemClick.
     */
    private lateinit var mAdapter: MeAdapter

    override fun getLayoutId() = R.layout.fragment_me

    override fun isImmerse() = true

    /**
     * Registers with EventBus first, so user updates are received from this point on.
     */
    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.click = this

        // user!! throws if the application holds no user when the view is built.
        val user = AppApplication.get().user

        //头像
        Utils.loadCircleImage(
            mBind!!.ivAvatar,
            user!!.avatar
        )
        //昵称
        mBind!!.tvName.text =
            AppUtils.format(requireContext(), R.string.me_format, user.nickname, user.name)

        mAdapter = MeAdapter(mBind!!.recyclerView)
        mAdapter.setOnItemClickListener(this)
    }

    /**
     * Every view wired to the binding's click handler arrives here, and v is not checked, so each
     * of them opens UserInfoFragment.
     */
    override fun onClick(v: View?) {
        OtherFragmentActivity.startActivity(requireContext(), UserInfoFragment::class.java)
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every row in the adapter is an OperationVo.
        val vo = mAdapter.data[position] as OperationVo
        // Titles are compared with the strings of the current locale. A title that matches none of
        // these branches does nothing, and a title equal to two resources takes the first branch
        // that matches.
        when (vo.title) {
            getString(R.string.auth_record) -> intentActivity(
                PageActivity::class.java
            )

            getString(R.string.staff_manage) -> OtherFragmentActivity.startActivity(
                requireContext(),
                StaffFragment::class.java
            )

            // This branch and the next open the same fragment and differ only in the false or true
            // argument passed along.
            getString(R.string.renewal_record) -> OtherFragmentActivity.startActivity(
                requireContext(),
                RenewalRecordFragment::class.java,
                false
            )

            getString(R.string.not_renewal_device) -> OtherFragmentActivity.startActivity(
                requireContext(),
                RenewalRecordFragment::class.java,
                true
            )

            getString(R.string.message_center) -> OtherFragmentActivity.startActivity(
                requireContext(),
                MessageFragment::class.java
            )

            // Passes 3 as the extra argument when opening DeviceAlarmFragment.
            getString(R.string.alarm_center) -> OtherFragmentActivity.startActivity(
                requireContext(),
                DeviceAlarmFragment::class.java,
                3
            )

            getString(R.string.help_feedback) -> OtherFragmentActivity.startActivity(
                requireContext(),
                HelpFeedbackFragment::class.java
            )

            getString(R.string.about_us) -> OtherFragmentActivity.startActivity(
                requireContext(),
                AboutFragment::class.java
            )

            getString(R.string.setting) -> OtherFragmentActivity.startActivity(
                requireContext(),
                SettingFragment::class.java
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onUserUpdateEvent(event: UserUpdateEvent) {
        // Repeats the header drawing from init with the newly stored user; if one copy changes
        // without the other, the header looks different after an update.
        val user = AppApplication.get().user
        //头像
        Utils.loadCircleImage(
            mBind!!.ivAvatar,
            user!!.avatar
        )
        //昵称
        mBind!!.tvName.text =
            AppUtils.format(requireContext(), R.string.me_format, user.nickname, user.name)
    }

    override fun onDestroyView() {
        // Mirrors the register in init, so no event reaches this fragment after its view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

}
