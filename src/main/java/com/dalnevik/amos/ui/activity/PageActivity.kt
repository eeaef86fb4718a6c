/*
 * Shows two tabs of authorization records, each an AuthRecordFragment set up with an AuthRecordReq
 * whose flag is false for the first tab and true for the second. The titles and fragments lists
 * must be filled in matching order, because the adapter pages fragments[N] while the mediator
 * labels tab N with titles[N].
 */
package com.dalnevik.amos.ui.activity

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.dalnevik.amos.R
import com.dalnevik.amos.databinding.ActivityPageBinding
import com.dalnevik.amos.request.auth.AuthRecordReq
import com.dalnevik.amos.ui.fragment.other.AuthRecordFragment
import com.dalnevik.commons.adapter.PageFragmentAdapter
import com.dalnevik.commons.ui.BaseNewActivity

/**
 * 我的授权记录和给我的授权记录
 * package　com.dalnevik.amos.ui.activity
 */
class PageActivity : BaseNewActivity<ActivityPageBinding>() {

    private val fragments: MutableList<Fragment> = ArrayList()
    private val titles: MutableList<String> = ArrayList()
    private lateinit var adapter: PageFragmentAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_page
    }

    override fun init() {
        titles.add(getString(R.string.me_auth))
        titles.add(getString(R.string.give_me))
        fragments.add(AuthRecordFragment().setRequest(AuthRecordReq(false)))
        fragments.add(AuthRecordFragment().setRequest(AuthRecordReq(true)))
        adapter = PageFragmentAdapter(this,fragments)
        // A limit of 1 keeps the neighbouring page built, so with only two pages both fragments
        // stay alive while switching tabs.
        mBind!!.viewPager.offscreenPageLimit = 1
        mBind!!.viewPager.adapter = adapter
        TabLayoutMediator(mBind!!.tabLayout, mBind!!.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

}
