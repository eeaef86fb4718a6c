/*
 * Builds a modal confirmation dialog in builder style: the chained setters store the title,
 * content and button labels, and onCreate, which runs when the dialog is first shown, inflates the
 * layout and copies them into the views. Setter calls must come before show, because init fills
 * the views only once. A click on either button dismisses the dialog and then reports to the
 * optional OnTipsListener, passing the stored type along with a confirm.
 */
package com.vallato.framework.weight.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.vallato.framework.R
import com.vallato.framework.utils.AppUtils

class TipsDialog : BaseDialog<Any>, View.OnClickListener {


    private var tipsTitle: TextView? = null
    private var tipsContent: TextView? = null
    private var textCancel: TextView? = null
    private var textConfirm: TextView? = null
    private var cancelLine: View? = null
    private var title: String? = null
    private var content: String? = null
    private var cancel: String? = null
    private var confirm: String? = null
    /**
     * Passed back unchanged to onConfirm, so one listener can tell its dialogs apart; it stays 0
     * unless set through listener(listener, type).
     */
    private var type: Int = 0
    private var listener: OnTipsListener? = null

    /**
     * Each init makes a new dialog, and builder setters return the dialog they are called on, so
     * no dialog or context outlives its screen here.
     */
    companion object {
        fun init(context: Context?): TipsDialog {
            // The context must be non-null; null throws NullPointerException at the !! here.
            return TipsDialog(context!!)
        }

        fun init(context: Context, themeId: Int): TipsDialog {
            return TipsDialog(context, themeId)
        }
    }


    /**
     * Defaults the theme to R.style.dialog_frame.
     */
    constructor(context: Context) : this(context, R.style.dialog_frame)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)


    fun title(title: String): TipsDialog {
        this.title = title
        return this
    }

    /**
     * Resource ids are resolved to text at call time through the dialog's context, not when the
     * dialog is shown.
     */
    fun title(title: Int): TipsDialog {
        this.title = AppUtils.getString(getContext(), title)
        return this
    }

    fun content(content: Int): TipsDialog {
        this.content = AppUtils.getString(getContext(), content)
        return this
    }

    fun content(content: String): TipsDialog {
        this.content = content
        return this
    }

    fun cancel(cancel: String): TipsDialog {
        this.cancel = cancel
        return this
    }

    fun cancel(cancel: Int): TipsDialog {
        this.cancel = AppUtils.getString(getContext(), cancel)
        return this
    }

    fun confirm(confirm: String): TipsDialog {
        this.confirm = confirm
        return this
    }

    fun confirm(confirm: Int): TipsDialog {
        this.confirm = AppUtils.getString(getContext(), confirm)
        return this
    }

    fun listener(listener: OnTipsListener): TipsDialog {
        this.listener = listener
        return this
    }

    fun listener(listener: OnTipsListener, type: Int): TipsDialog {
        this.listener = listener
        this.type = type
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tips)
        setCanceledOnTouchOutside(false)
        // Neither back nor an outside touch closes the dialog; the buttons dismiss it in onClick.
        setCancelable(false)
        tipsTitle = findViewById(R.id.tips_title)
        tipsContent = findViewById(R.id.tips_content)
        textCancel = findViewById(R.id.text_cancel)
        textConfirm = findViewById(R.id.text_confirm)
        cancelLine = findViewById(R.id.cancel_line)
        initDialogSize(1.2)
        // Runs after the findViewById calls because init dereferences those views with !!.
        init()
    }


    private fun init() {
        // An empty or null title hides the title view instead of showing a blank line.
        if (TextUtils.isEmpty(title)) {
            tipsTitle!!.visibility = View.GONE
        } else {
            tipsTitle!!.visibility = View.VISIBLE
            tipsTitle!!.text = title
        }
        tipsContent!!.text = content
        // Without a cancel label, both the cancel button and its divider line are hidden, leaving
        // only confirm; a click listener is attached only to buttons that are shown.
        if (TextUtils.isEmpty(cancel)) {
            textCancel!!.visibility = View.GONE
            cancelLine!!.visibility = View.GONE
        } else {
            textCancel!!.visibility = View.VISIBLE
            cancelLine!!.visibility = View.VISIBLE
            textCancel!!.text = cancel
            textCancel!!.setOnClickListener(this)
        }
        if (TextUtils.isEmpty(confirm)) {
            textConfirm!!.visibility = View.GONE
        } else {
            textConfirm!!.visibility = View.VISIBLE
            textConfirm!!.text = confirm
            textConfirm!!.setOnClickListener(this)
        }

    }

    override fun onClick(v: View?) {
        // Dismisses before calling back, so the dialog closes even when no listener is set.
        this.dismiss()
        if (listener == null) {
            return
        }
        // Dispatches by view id; any other view gets nothing beyond the dismiss.
        when (v?.id) {
            R.id.text_cancel -> listener?.onCancel()
            R.id.text_confirm -> listener?.onConfirm(type)
        }

    }


    /**
     * Both callbacks run after the dialog has already been dismissed.
     */
    interface OnTipsListener {
        fun onCancel()
        fun onConfirm(type: Int)
    }

}
