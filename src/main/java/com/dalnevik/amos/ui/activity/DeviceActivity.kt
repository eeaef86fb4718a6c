/*
 * Hosts a device's screens in one fragment container. It opens DeviceDetailsFragment first, then
 * handles navigation codes sent from fragments. Code 9 opens the timer list. Code 10 opens the
 * timer editor with data as "TIMER". The DEVICE extra added by startActivity is not read in this
 * class.
 */
package com.dalnevik.amos.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.vallato.framework.utils.IntentUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.ui.fragment.device.DeviceDetailsFragment
import com.dalnevik.amos.ui.fragment.device.timer.TimerListFragment
import com.dalnevik.amos.ui.fragment.device.timer.TimerSetFragment
import com.dalnevik.commons.databinding.ActivityFragmentBinding
import com.dalnevik.commons.ui.BaseNewActivity

import java.io.Serializable

/*******************************************************************************
 * Description:  设备详情
 *
 ******************************************************************************/
class DeviceActivity : BaseNewActivity<ActivityFragmentBinding>() {
    /**
     * Assigned only in code 10, right before it is used.
     */
    private lateinit var bundle: Bundle

    override fun getLayoutId(): Int = R.layout.activity_fragment

    override fun init() {
        navigation?.openFragment(DeviceDetailsFragment::class.java, null)
    }

    override fun onFragmentValue(value: Int, data: Any?) {
        super.onFragmentValue(value, data)
        // Codes other than 9 and 10 reach only super.
        when (value) {
            // 定时列表
            9 -> navigation?.openAnimatorFragment(TimerListFragment::class.java, null)

            // 设置定时
            10 -> {
                bundle = Bundle()
                // Null data is allowed. Non-serializable data throws on the cast.
                bundle.putSerializable("TIMER", data as Serializable?)
                navigation?.openAnimatorFragment(TimerSetFragment::class.java, bundle)
            }
        }
    }

    companion object {
        fun startActivity(context: Context, device: DeviceVo) {
            val intent = Intent(context, DeviceActivity::class.java)
            // DeviceVo goes into the intent, so it must be Serializable or Parcelable for this
            // overload to resolve.
            intent.putExtra("DEVICE", device)
            IntentUtils.startActivityLeft(context, intent)
        }
    }
}
