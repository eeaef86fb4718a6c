/*
 * A modal dialog that lists permission strings through PermissionAdapter and offers cancel and
 * confirm buttons. Every click dismisses the dialog before anything else runs. Cancel goes to the
 * listener's onCancel. Confirm runs the supplied ApplyPermission if there is one, and otherwise
 * calls the listener's onConfirm.
 */
package com.dalnevik.amos.weight.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.vallato.framework.weight.dialog.BaseDialog
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.weight.PermissionAdapter
import com.dalnevik.amos.databinding.DialogPermissionBinding
import com.dalnevik.commons.permission.ApplyPermission

class PermissionDialog(
    context: Context,
    var permission: ApplyPermission?,
    var list: List<String>,
    var listener: OnPermissionListener
) : BaseDialog<Any>(context, com.vallato.framework.R.style.dialog_frame), View.OnClickListener {

    private lateinit var mBind: DialogPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_permission,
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
        // The adapter receives the recycler and the list; this dialog keeps no reference to it.
        PermissionAdapter(mBind.permissionRecycler, list)
    }

    override fun onClick(v: View?) {
        // Runs for any clicked view, even one that matches neither branch below.
        dismiss()
        when (v!!.id) {
            R.id.btn_cancel -> {
                listener.onCancel()
            }
            R.id.btn_confirm -> {
                // When a permission object is supplied, the listener's onConfirm is not called.
                if (permission != null) {
                    permission!!.permission()
                } else {
                    listener.onConfirm()
                }
            }
        }
    }

    interface OnPermissionListener {
        fun onConfirm()
        fun onCancel()
    }
}
