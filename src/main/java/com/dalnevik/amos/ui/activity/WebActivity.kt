/*
 * Shows a web page with a title. Callers use startActivity to put the title and URL into the TITLE
 * and URL extras. onCreate reads them back to set the title bar and load the page in the bound
 * WebView, with JavaScript on. onDestroy destroys that WebView when the screen goes away.
 */
package com.dalnevik.amos.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.vallato.framework.utils.IntentUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.databinding.ActivityWebBinding
import com.dalnevik.commons.ui.BaseActivity

/**
 * 网页（协议等）
 */
class WebActivity : BaseActivity() {

    private lateinit var mBind: ActivityWebBinding

    companion object {
        /**
         * The extra keys here must match the ones onCreate reads.
         */
        fun startActivity(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("TITLE", title)
            intent.putExtra("URL", url)
            IntentUtils.startActivityLeft(context, intent)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_web)
        // A missing TITLE extra leaves the title null.
        mBind.titleBar.title = intent.getStringExtra("TITLE")
        mBind.webView.settings.javaScriptEnabled = true
        // Links open inside this page instead of an outside browser.
        mBind.webView.webViewClient = WebViewClient()
        // The URL extra is asserted non-null, so starting this activity without it throws.
        mBind.webView.loadUrl(intent.getStringExtra("URL")!!)
    }

    override fun onDestroy() {
        // Releases the WebView when the screen is destroyed.
        mBind.webView.destroy()
        super.onDestroy()
    }
}
