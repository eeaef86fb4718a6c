/*
 * Shows a loading spinner dialog whose spinner and background drawables can be swapped by name
 * through ConfigVo. The layout and these drawables are set up in onCreate, so the views exist only
 * once the dialog has been created.
 */
package com.dalnevik.commons.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.vallato.framework.R
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.weight.dialog.BaseDialog
import com.dalnevik.commons.config.ConfigVo

class LoadingDialog constructor(context: Context) : BaseDialog<Any>(context, R.style.dialog_style) {

    private var progressBar:ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.dalnevik.commons.R.layout.dialog_loading)
        // The back key may dismiss it, but a tap outside does not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        progressBar = findViewById(com.dalnevik.commons.R.id.progress_bar)
        val loadView = findViewById<LinearLayout>(com.dalnevik.commons.R.id.load_view)
        if (!TextUtils.isEmpty(ConfigVo.get().getLoadingDraw())) {
            // The configured value is a drawable resource name, looked up in the app's own
            // package, not a resource id.
            val loadingDraw = context.resources.getIdentifier(ConfigVo.get().getLoadingDraw(), "drawable", context.packageName)
            progressBar!!.indeterminateDrawable = AppUtils.getDrawable(loadingDraw)
        }
        val loadingBack = ConfigVo.get().getLoadingBack()
        if (!TextUtils.isEmpty(loadingBack)) {
            val identifier = context.resources.getIdentifier(loadingBack, "drawable", context.packageName)
            loadView.setBackgroundResource(identifier)
        }
    }
}
