/*
 * Shows an account-cancellation tip with a ten-second countdown and enables btnYes once the
 * countdown ends. In onCreate, init starts a Timer that ticks once per second. Each tick
 * decrements count and posts the text change to the root view's UI thread. At zero the tick stops
 * the timer and shows the plain tip. Clicks handed to onClick through the binding dismiss the
 * dialog and stop the timer.
 */
package com.dalnevik.amos.weight.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.weight.dialog.BaseDialog
import com.dalnevik.amos.R
import com.dalnevik.amos.databinding.DialogCancelAccountBinding
import java.util.Timer
import java.util.TimerTask

class CancelAccountDialog(context: Context) : BaseDialog<Any>(context, com.vallato.framework.R.style.dialog_frame), View.OnClickListener {

    private lateinit var mBind: DialogCancelAccountBinding
    private lateinit var mTimer: Timer
    /**
     * Seconds left in the countdown; init resets it to 10.
     */
    private var count = 10
    private var data = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        mBind = DataBindingUtil.inflate(inflater, R.layout.dialog_cancel_account, null, false)
        setContentView(mBind.root)
        initDialogSize(1.2)

        init()
    }

    private fun init(){
        mBind.click = this

        data = AppUtils.getString(context, R.string.cancel_account_tips)
        // The first text shows (10). Later ticks zero-pad, so count 9 shows (09). At zero the
        // suffix is dropped.
        mBind.tvTips.text = "$data(10)"
        count = 10
        mTimer = Timer()
        mTimer.schedule(object : TimerTask(){
            override fun run() {
                count--
                if(count <= 0){
                    mTimer.purge()
                    mTimer.cancel()
                    mBind.root.post {
                        mBind.tvTips.text = data
                        mBind.btnYes.isEnabled = true
                    }
                }else{
                    mBind.root.post {
                        mBind.tvTips.text = "$data(" + String.format("%02d", count) + ")"
                    }
                }
            }
        }, 1000, 1000)
    }

    /**
     * Handles every click the binding routes here in the same way. Cancelling a Timer that already
     * finished has no further effect.
     */
    override fun onClick(v: View?) {
        dismiss()
        mTimer.purge()
        mTimer.cancel()
    }

}
