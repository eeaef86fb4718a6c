/*
 * A modal agree/disagree dialog that shows spannable content text. In the default privacy mode, a
 * click stores the choice in the app preferences, and agreeing also calls the application's
 * privacy(). With isPrivacy false, the dialog only reports the choice to the listener. Every click
 * ends with dismiss, after the listener has run.
 */
package com.dalnevik.amos.weight.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.vallato.framework.weight.dialog.BaseDialog
import com.dalnevik.amos.R
import com.dalnevik.amos.app.AppApplication
import com.dalnevik.amos.databinding.DialogPrivacyBinding
import com.dalnevik.amos.utils.Utils

class PrivacyDialog(
    context: Context,
    var listener: OnPrivacyListener
) : BaseDialog<Any>(context, com.vallato.framework.R.style.dialog_frame), View.OnClickListener {

    private lateinit var mBind: DialogPrivacyBinding
    /**
     * True unless the three-argument constructor passes false; it decides whether the choice is
     * saved.
     */
    private var isPrivacy: Boolean = true
    private var userClickable: UserClickable = UserClickable()
    private var privacyClickable: PrivacyClickable = PrivacyClickable()

    constructor(context: Context, listener: OnPrivacyListener, isPrivacy: Boolean) : this(
        context,
        listener
    ) {
        this.isPrivacy = isPrivacy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_privacy,
            null,
            false
        )
        setContentView(mBind.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        init()
    }

    private fun init() {
        mBind.click = this
        initDialogSize(1.2)
        Utils.setSpannable(mBind.privacyContent, R.string.privacy_content)
    }

    override fun onClick(v: View?) {
        // Any view other than btn_agree counts as disagreeing.
        val isAgree = v!!.id == R.id.btn_agree
        if (isPrivacy) {
            // Saved for both answers, so a refusal overwrites an earlier agreement.
            AppApplication.get().preferences.privacy = isAgree
        }
        if (isAgree) {
            if (isPrivacy) {
                AppApplication.get().privacy()
            }
            listener.onAgree()
        } else {
            listener.onDisagree()
        }
        // Dismissed after the listener callback, unlike InputDialog and PermissionDialog, which
        // dismiss first.
        dismiss()
    }

    interface OnPrivacyListener {
        fun onAgree()
        fun onDisagree()
    }
}
