/*
 * Builds the home-screen header: a banner pager that advances on a timer, device counts, and
 * buttons that open other screens or the add-device popup. The constructor inflates the layout
 * into this view, wires clicks to onClick and starts the banner timer. setSummary fills in the
 * counts whenever the owner has new data. The timer runs on its own thread until cancel() is
 * called, so the owner has to call cancel() when the header goes away.
 */
package com.dalnevik.amos.weight.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.adapter.device.BannerAdapter
import com.dalnevik.amos.bean.device.SummaryVo
import com.dalnevik.amos.databinding.LayoutHomeHeaderBinding
import com.dalnevik.amos.ui.activity.BleActivity
import com.dalnevik.amos.ui.activity.OtherFragmentActivity
import com.dalnevik.amos.ui.fragment.device.DeviceAlarmFragment
import com.dalnevik.amos.ui.fragment.device.DeviceListFragment
import com.dalnevik.amos.ui.fragment.other.RenewalRecordFragment
import com.dalnevik.amos.weight.popup.AddDevicePopup
import com.dalnevik.commons.utils.SpannableUtils
import java.util.Timer
import java.util.TimerTask

/**
 * 功能：首页Header
 * 设备统计
 * Banner广告
 * 功能按键：
 * 在线、离线
 * 故障、告警
 *
 * 设备列表：
 */

class HomeHeaderView : ConstraintLayout, View.OnClickListener {

    private lateinit var mBind: LayoutHomeHeaderBinding
    private var devicePopup: AddDevicePopup? = null

    private var mTimer: Timer? = null

    /**
     * Pixel size for 12sp, computed on the first setSummary call and then cached; zero means it
     * has not been computed yet.
     */
    private var size: Int = 0

    constructor(context: Context) : super(context) {
        mBind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_home_header,
            this, true
        )
        mBind.click = this
        init();
    }

    private fun init(){
        val adapter = BannerAdapter<Int>()
        val list = ArrayList<Int>()
        list.add(R.mipmap.ic_banner_1)
        list.add(R.mipmap.ic_banner_2)
        list.add(R.mipmap.ic_banner_3)
        adapter.setNewInstance(list)
        mBind.pageBanner.adapter = adapter
        start()
    }

    fun setSummary(summary:SummaryVo){
        if(size==0){
            size = DensityUtils.sp2px(context, "12sp")
        }
        // The number and its label are joined by a newline, and the label alone is passed with the
        // cached size to SpannableUtils; for an online count of 5, the text is "5" with the online
        // label on the next line.
        mBind.tvOnline.text = SpannableUtils.getSpannableSize(summary.online.toString() + "\n" + AppUtils.getString(context, R.string.online),AppUtils.getString(context, R.string.online),size)
        mBind.tvOffline.text = SpannableUtils.getSpannableSize(summary.offline.toString() + "\n" + AppUtils.getString(context, R.string.offline),AppUtils.getString(context, R.string.offline),size)
        mBind.tvTotal.text  = summary.total.toString()
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.add_device->{
                // The popup is built once and reused on later clicks.
                if(devicePopup==null) devicePopup = AddDevicePopup(context)
                devicePopup?.show()
            }
            R.id.nearby_device->{
                BleActivity.startActivity(context)
            }
            //在线、离线
            R.id.online_view,R.id.offline_view,R.id.tv_unit,R.id.tv_total->{
                // These four views carry their filter value in the view tag, which must be an
                // integer string; a missing or non-numeric tag makes toInt throw.
                OtherFragmentActivity.startActivity(context,
                    DeviceListFragment::class.java,v.tag.toString().toInt())
            }
            R.id.level_alarm->{
                OtherFragmentActivity.startActivity(context,
                    DeviceAlarmFragment::class.java,1)
            }
            R.id.fault_alarm->{
                OtherFragmentActivity.startActivity(context,
                    DeviceAlarmFragment::class.java,2)
            }

            R.id.renewal_alert->{
                OtherFragmentActivity.startActivity(context,
                    RenewalRecordFragment::class.java,true)
            }
        }
    }

    // 每10秒切换到下一张Banner，循环播放
    private fun start() {
        cancel()
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                var count = mBind.pageBanner.currentItem
                count++
                if(count >= 3){
                    count = 0
                }
                // The task runs on the timer thread, so the page change is posted to run on the
                // view's UI thread.
                mBind.pageBanner.post { mBind.pageBanner.currentItem = count }
            }
        }, 10000, 10000)
    }

    /**
     * Purges and cancels the timer but leaves mTimer set; start() calls this first so that only
     * one timer runs at a time.
     */
    fun cancel() {
        if (mTimer != null) {
            mTimer!!.purge()
            mTimer!!.cancel()
        }
    }
}
