/*
 * Shows the version screen in its latest-version state. A tap on the store download view opens
 * this app's market listing.
 */
package com.dalnevik.amos.ui.fragment.other

import android.view.View
import com.vallato.framework.utils.AppUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.databinding.FragmentVersionUpgradeBinding
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CountryUtils

/**
 * 版本更新页面
 *
 */
class VersionUpdateFragment : BaseRequestFragment<FragmentVersionUpgradeBinding>(),
	View.OnClickListener {
	override fun getLayoutId(): Int {
		return R.layout.fragment_version_upgrade
	}

	override fun init() {
		mBind!!.setClick(this)
		mBind!!.setVersion(true)
		mBind!!.tvVersion.setCompoundDrawables(null, AppUtils.getDrawable(R.drawable.ic_latest_version),
			null, null)
		mBind!!.tvVersion.setText(R.string.old_version)
		// The browser download option appears only when isCn is true; otherwise it keeps the
		// layout's visibility.
		if (CountryUtils.get().isCn) mBind!!.browserDownload.visibility = View.VISIBLE
	}

	override fun onClick(v: View?) {
		// Views other than store_download do nothing here; a null view throws because of the
		// non-null assertion.
		if (v!!.id == R.id.store_download){
			AppUtils.toMarket(requireContext(), requireContext().packageName, "")
		}
	}
}
