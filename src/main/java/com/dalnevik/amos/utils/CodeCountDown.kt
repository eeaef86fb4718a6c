package com.dalnevik.amos.utils

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.TextView
import com.dalnevik.amos.R
import com.dalnevik.commons.utils.CommonsUtils
import java.util.Timer
import java.util.TimerTask

/**
 * The 60 s countdown of a "get code" control (sign-up, reset password, bind), shown on [tvCode]
 * once a code was sent.
 */
class CodeCountDown(private val tvCode: TextView) {
    private var number = 0

    /**
     * 清除倒计时任务
     */
    fun cancel() {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer!!.purge()
            mTimer = null
        }
    }

    /**
     * 60s倒计时
     */
    fun code() {
        // Stops any earlier countdown so two timers never decrement number together.
        cancel()
        // The first tick fires at once (delay 0) and lowers 61 to 60, so the label shows 60 s down
        // to 1 s, then resets when the count reaches 0.
        number = 61
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer thread, so view updates go through mHandler on the main
                // looper.
                number--
                mHandler.sendEmptyMessage(if (number <= 0) 0 else 1)
            }
        }, 0, 1000)
    }

    /**
     * The server's answer to the code request: the countdown when a code was sent; otherwise a
     * tip, and the control usable again, as after a failed request.
     */
    fun reply(sent: Boolean) {
        if (sent) code() else {
            CommonsUtils.showTips(tvCode.context, R.string.failed)
            tvCode.isClickable = true
        }
    }

    /**
     * 定时
     */
    private var mTimer: Timer? = null

    /**
     * 定时任务
     */
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // What 0 means: the countdown has ended. The timer is stopped and tvCode becomes
                // clickable again.
                0 -> {
                    cancel()
                    tvCode.isClickable = true
                    tvCode.text = tvCode.context.getString(R.string.reissued)
                }
                1 -> tvCode.text = number.toString() + " s"
            }
        }
    }
}
