/*
 * A modal single-field prompt: the constructor picks an INPUT mode, init fills in the title, the
 * hint and the error text for that mode, and onClick checks the entry before passing it to the
 * listener. The secondary constructors must set a prefill value or a level before onCreate runs,
 * because init reads them only once, there. If the check on the ok button fails, the stored tips
 * text is shown in tvTips and the dialog stays open. If it passes, the dialog is dismissed and
 * then onInput is called with the raw string.
 */
package com.dalnevik.amos.weight.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.weight.dialog.BaseDialog
import com.dalnevik.amos.R
import com.dalnevik.amos.databinding.DialogInputBinding

class InputDialog(context: Context, var input: INPUT, var listener: OnInputListener) :
    BaseDialog<Any>(context, com.vallato.framework.R.style.dialog_frame), View.OnClickListener {

    private lateinit var mBind: DialogInputBinding
    /**
     * Message shown in tvTips when the check fails. It is set per mode in init and is always the
     * same text as the field hint.
     */
    private var tips: String = ""
    /**
     * Prefill text. It stays empty unless the four-argument constructor sets it; if set, init
     * writes it into the field.
     */
    private var value: String = ""
    /**
     * Upper bound for LEVEL mode: the entered number may not be greater than this.
     */
    private var level: Int = 0

    constructor(context: Context, input: INPUT, value: String, listener: OnInputListener) : this(
        context,
        input,
        listener
    ) {
        this.value = value
    }

    constructor(context: Context, level: Int, listener: OnInputListener) : this(
        context,
        INPUT.LEVEL,
        listener
    ) {
        this.level = level
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_input, null, false)
        setContentView(mBind.root)
        // Only the two buttons close the dialog, because back presses and taps outside are both
        // blocked.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        mBind.click = this
        init()
    }

    private fun init() {
        initDialogSize(1.1)
        when (input) {
            INPUT.GRPUP -> {
                mBind.tvTitle.text = AppUtils.getString(context!!, R.string.new_group)
                mBind.etValue.hint =
                    AppUtils.getString(context!!, R.string.new_group_hint)
                tips = AppUtils.getString(context!!, R.string.new_group_hint)
            }
            INPUT.GROUP_TWO -> {
                mBind.tvTitle.text = AppUtils.getString(context!!, R.string.new_group_two)
                mBind.etValue.hint =
                    AppUtils.getString(context!!, R.string.new_group_hint)
                tips = AppUtils.getString(context!!, R.string.new_group_hint)
            }
            INPUT.GROUP_NAME -> {
                mBind.tvTitle.text =
                    AppUtils.getString(context!!, R.string.update_group_name)
                mBind.etValue.hint =
                    AppUtils.getString(context!!, R.string.new_group_hint)
                tips = AppUtils.getString(context!!, R.string.new_group_hint)
            }
            INPUT.BATCH_OIL -> {
                mBind.tvTitle.text =
                    AppUtils.getString(context!!, R.string.batch_set_oil)
                mBind.etValue.hint =
                    AppUtils.getString(context!!, R.string.oil_hint)
                tips = AppUtils.getString(context!!, R.string.oil_hint)
            }
            INPUT.OIL -> {
                mBind.tvTitle.text = AppUtils.getString(context!!, R.string.oil)
                mBind.etValue.hint =
                    AppUtils.getString(context!!, R.string.oil_hint)
                tips = AppUtils.getString(context!!, R.string.oil_hint)
            }
            INPUT.DEVICE_NAME -> {
                mBind.tvTitle.text =
                    AppUtils.getString(context!!, R.string.name_change)
                mBind.etValue.hint =
                    AppUtils.getString(context!!, R.string.device_name_change_hint)
                tips = AppUtils.getString(context!!, R.string.device_name_change_hint)
            }
            INPUT.USER_NAME -> {
                mBind.tvTitle.text =
                    AppUtils.getString(context!!, R.string.user_nick_name)
                mBind.etValue.hint =
                    AppUtils.getString(context!!, R.string.user_nick_name_hint)
                tips = AppUtils.getString(context!!, R.string.user_nick_name_hint)
            }
            INPUT.LEVEL -> {
                mBind.tvTitle.text = AppUtils.getString(context!!, R.string.reset_level)
                // Formatted with the current level, then reused as the hint.
                tips = AppUtils.format(context!!, R.string.reset_level_fromat, level)
                mBind.etValue.hint = tips
                mBind.etValue.inputType = InputType.TYPE_CLASS_NUMBER
                // Limit input to as many digits as the current level has
                mBind.etValue.filters = arrayOf(InputFilter.LengthFilter(level.toString().length))
            }
        }
        if (!TextUtils.isEmpty(value)) {
            mBind.etValue.setText(value)
            // Puts the cursor after the prefilled text.
            mBind.etValue.setSelection(value.length)
        }
        // Focus and the keyboard are requested 200 ms after init rather than at once.
        mBind.etValue.postDelayed({
            mBind.etValue.requestFocus()
            AppUtils.showKeyboard(mBind.etValue)
        }, 200)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_cancel -> {
                dismiss()
            }
            R.id.btn_ok -> {
                val s = mBind.etValue.text.toString()
                if (input == INPUT.LEVEL) {
                    // Example: with level 35 the length filter allows two digits, so 20 passes,
                    // while 40 or an empty field shows tips and keeps the dialog open.
                    if (TextUtils.isEmpty(s) || Integer.parseInt(s) > level) {
                        mBind.tvTips.text = tips
                        return
                    }
                } else if (TextUtils.isEmpty(s)) {
                    mBind.tvTips.text = tips
                    return
                }
                // The error text is cleared and the dialog dismissed before onInput, so the
                // listener runs after the dialog is already closed.
                mBind.tvTips.text = ""
                dismiss()
                listener.onInput(s)
            }
        }
    }

    /**
     * Mode chosen in the constructor. Each constant has its own branch in init, and only LEVEL
     * changes the input type and the check on ok.
     */
    enum class INPUT {
        GRPUP,
        GROUP_TWO,
        GROUP_NAME,
        BATCH_OIL,
        OIL,
        DEVICE_NAME,
        USER_NAME,
        LEVEL;
    }

    /**
     * Receives the entered text once, and only after it passes the check in onClick.
     */
    interface OnInputListener {
        fun onInput(value: String)
    }
}
