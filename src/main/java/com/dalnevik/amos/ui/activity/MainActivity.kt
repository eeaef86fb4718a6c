/*
 * Main screen reached after login. init marks privacy as accepted when it is not yet set and calls
 * AppApplication.privacy. It then shows HomeFragment, listens to the bottom radio group for tab
 * changes and builds a JGbindReq with the JPush registration ID. Each tab id opens its fragment
 * through navigation.
 */
package com.dalnevik.amos.ui.activity

import android.text.TextUtils
import android.widget.RadioGroup

import cn.jpush.android.api.JPushInterface

import com.dalnevik.amos.R
import com.dalnevik.amos.app.AppApplication
import com.dalnevik.amos.databinding.ActivityMainBinding
import com.dalnevik.amos.request.basic.JGbindReq
import com.dalnevik.amos.ui.fragment.main.GroupFragment
import com.dalnevik.amos.ui.fragment.main.HomeFragment
import com.dalnevik.amos.ui.fragment.main.MeFragment
import com.dalnevik.commons.ui.BaseNewRequestActivity

class MainActivity : BaseNewRequestActivity<ActivityMainBinding>(), RadioGroup.OnCheckedChangeListener {

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun init() {
        // 保持隐私政策状态一致
        if (!AppApplication.get().preferences.privacy) {
            AppApplication.get().preferences.privacy = true
            AppApplication.get().privacy()
        }
        navigation?.openFragment(HomeFragment::class.java, null)
        mBind!!.mainGroup.setOnCheckedChangeListener(this)
        // 极光推送绑定注册 ID
        JPushInterface.getRegistrationID(applicationContext).let {
            // An empty or null registration ID skips the JGbindReq.
            if (TextUtils.isEmpty(it)) return@let
            JGbindReq(it)
        }
    }

    override fun getNavigationId(): Int = R.id.frame_layout

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Ids other than the three tabs are ignored.
        when (checkedId) {
            R.id.radio_group -> navigation?.openFragment(GroupFragment::class.java, null)
            R.id.radio_home -> navigation?.openFragment(HomeFragment::class.java, null)
            R.id.radio_me -> navigation?.openFragment(MeFragment::class.java, null)
        }
    }
}
