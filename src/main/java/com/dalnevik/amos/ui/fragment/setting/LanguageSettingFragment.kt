/*
 * Lets the user pick Chinese or English. init checks the radio button that matches the stored
 * language code, and a click stores the new code and recreates the open activities.
 */
package com.dalnevik.amos.ui.fragment.setting

import android.view.View
import com.vallato.framework.utils.ActivityManagerUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.app.AppApplication
import com.dalnevik.amos.databinding.FragmentLanguageSettingBinding
import com.dalnevik.commons.ui.BaseRequestFragment

/**
 * 语言设置
 */
class LanguageSettingFragment : BaseRequestFragment<FragmentLanguageSettingBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.fragment_language_setting

    override fun init() {
        mBind!!.click = this
        // Any stored code other than "zh" checks English.
        mBind!!.rgLanguage.check(if (AppApplication.get().preferences.language == "zh") R.id.rb_chinese else R.id.rb_english)
    }

    override fun onClick(v: View) {
        // Any clicked view other than rb_chinese counts as English.
        val language = if (v.id == R.id.rb_chinese) "zh" else "en"
        val preferences = AppApplication.get().preferences
        // Clicking the language already chosen returns early, so no activity is recreated.
        if (language == preferences.language) return
        preferences.setLanguage(language)
        // Every open activity is recreated, and AppContextWrapper then applies the new locale.
        ActivityManagerUtils.activityRecreate()
    }
}
