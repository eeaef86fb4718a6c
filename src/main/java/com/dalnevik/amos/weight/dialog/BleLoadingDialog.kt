/*
 * Shows a loading dialog during a Bluetooth connection and reports its progress as BleLoadingEvent
 * codes through EventBus. The dialog cannot be cancelled by the back key or outside touches. Each
 * onStart begins a fresh one-second Timer. After six ticks it posts code 1, and after twenty ticks
 * it dismisses the dialog and posts code 2. Tapping tv_cancel dismisses the dialog and posts code
 * 0, and onDismiss stops the timer on every dismissal.
 */
package com.dalnevik.amos.weight.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.vallato.framework.weight.dialog.BaseDialog
import com.dalnevik.amos.R
import com.dalnevik.amos.databinding.DialogBleLoadingBinding
import com.dalnevik.amos.event.BleLoadingEvent
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus

/**
 * 蓝牙连接加载对话框
 */
class BleLoadingDialog(context: Context) : BaseDialog<Any>(context, com.vallato.framework.R.style.dialog_style), View.OnClickListener, DialogInterface.OnDismissListener {
    /**
     * Timer callbacks run on the timer's own thread, so the EventBus posts go through this
     * main-looper handler to reach subscribers on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private lateinit var mBind: DialogBleLoadingBinding
    private var mTimer: Timer? = null
    /**
     * Counts the ticks since the last onStart, one per second, so it equals the elapsed seconds.
     */
    private var count = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        mBind = DataBindingUtil.inflate(inflater, R.layout.dialog_ble_loading, null, false)
        setContentView(mBind.root)


        val window = window!!
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        // With both flags off, only tv_cancel or the 20-second timeout can close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        setOnDismissListener(this)
    }

    override fun onStart() {
        super.onStart()
        count = 0
        // Cancels any timer left from an earlier showing, so two timers never advance count
        // together.
        timerCancel()
        mTimer = Timer()
        // The first run comes after 1000 ms and then every 1000 ms, so count reaches 6 at about 6
        // s and 20 at about 20 s.
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                count++
                //第6秒发送事件1，第20秒关闭并发送事件2
                if (count == 6) {
                    mHandler.post {
                        EventBus.getDefault().post(BleLoadingEvent(1))
                    }
                } else if (count == 20) {
                    dismiss()
                    mHandler.post {
                        EventBus.getDefault().post(BleLoadingEvent(2))
                    }
                }
            }

        }, 1000, 1000)
    }

    private fun timerCancel() {
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer?.purge()
            mTimer = null
        }
    }

    override fun onClick(v: View) {
        dismiss()
        EventBus.getDefault().post(BleLoadingEvent(0))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal path, whether the button, the timeout or another caller, ends here, so
        // the timer cannot outlive the dialog.
        timerCancel()
    }

}
