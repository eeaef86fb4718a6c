/*
 * Shows the about screen with entries for the privacy policy, the user agreement and the product
 * introduction. init fills the labels from string resources and shows the user agreement only when
 * CountryUtils reports the CN region. onClick opens the matching page in WebActivity, or the
 * product PDF in PdfActivity.
 */
package com.dalnevik.amos.ui.fragment.other

import android.view.View

import com.dalnevik.amos.R
import com.dalnevik.amos.databinding.FragmentAboutBinding
import com.dalnevik.amos.request.ServiceApi
import com.dalnevik.amos.ui.activity.PdfActivity
import com.dalnevik.amos.ui.activity.WebActivity
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CountryUtils

/**
 * 关于
 */
class AboutFragment : BaseRequestFragment<FragmentAboutBinding>(),
    View.OnClickListener {
    var privacyPolicy: String = ""
    var userAgreement: String = ""

    override fun getLayoutId(): Int = R.layout.fragment_about

    override fun init() {
        val bind = mBind!!
        bind.click = this
        privacyPolicy = getString(R.string.privacy_policy)
        // The label drops the first and last characters of the resource, so "xAbcx" shows "Abc";
        // the resource needs at least two characters or substring throws.
        bind.privacyPolicy.text =
            privacyPolicy.substring(1, privacyPolicy.length - 1)

        if (CountryUtils.get().isCn) {
            bind.userAgreement.visibility = View.VISIBLE
            userAgreement = getString(R.string.user_agreement)
            bind.userAgreement.text =
                userAgreement.substring(1, userAgreement.length - 1)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.user_agreement -> {
                // The page title is the same trimmed text that the label shows.
                WebActivity.startActivity(
                    requireContext(),
                    userAgreement.substring(1, userAgreement.length - 1),
                    "http://policy.example//agreement/userPolicy.html"
                )
            }
            R.id.privacy_policy -> {
                WebActivity.startActivity(
                    requireContext(),
                    privacyPolicy.substring(1, privacyPolicy.length - 1),
                    if (CountryUtils.get().isCn) "http://policy.example/agreement/PrivacyPolicy2.html" else "http://site.example/blank1.html?introId=46"
                )
            }
            R.id.tv_product -> {
                PdfActivity.startActivity(
                    requireContext(),
                    getString(R.string.product_introduction),
                    ServiceApi.product
                )
            }
        }
    }
}
