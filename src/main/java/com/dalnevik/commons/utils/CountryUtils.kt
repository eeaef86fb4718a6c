/*
 * A lazily created singleton that works out a country code, then asks for a `DomainVo` with that
 * code as a request parameter. A background thread matches the device time zone against
 * `timezone.json` in assets, or falls back to the locale's country if the zone id is empty. It
 * then posts to a `Handler` that starts the request unless the country is "CN". Successful results
 * are kept in `domain` and, once a preference is set, cached as JSON under "DOMAIN". A
 * time-zone-change receiver reruns detection until `destroy` unregisters it.
 */
package com.dalnevik.commons.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import com.vallato.framework.app.FrameworkApplication
import com.vallato.framework.data.BasePreference
import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.utils.FileUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalnevik.commons.bean.DomainVo

import java.util.Calendar
import java.util.TimeZone

class CountryUtils : ParseObserver<Any> {
    companion object {
        private var instance: CountryUtils?=null
        fun get():CountryUtils{
            if (instance==null){
                instance=CountryUtils()
            }
            return instance!!
        }
    }
    private var preference:BasePreference?=null
    private var country:String?=null
    private var key:String="area"
    private var request:BaseRequest<BaseVo<DomainVo>>?=null
    var domain:DomainVo?=null
        private set
    /**
     * Built on the looper of the thread that first creates the singleton; `myLooper()!!` throws if
     * that thread has none. The background detection thread hands its result back through this
     * handler.
     */
    private val mHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Nothing is sent when the country is "CN" or no request has been supplied. A null
            // country still sends the parameter.
            if (!isCn&&request!=null){
                request!!.addParam(NameValueParams(key,country))
                request!!.startRequest()
            }
        }
    }
    private var mTimeZoneReceiver:TimeZoneReceiver?=null

    private var jsonList:List<String>?=null
    /**
     * Unlike the two-argument form, this overload never stores `preference` or registers the
     * receiver, so results are persisted only if a preference was set by an earlier call. `key`
     * replaces the default parameter name "area".
     */
    fun domain(request: BaseRequest<BaseVo<DomainVo>>,preference: BasePreference, key:String) {
        request.parseObserver(this)
        this.request=request
        this.key=key
        domain()
    }

    fun domain(request: BaseRequest<BaseVo<DomainVo>>, preference: BasePreference) {
        this.request=request
        this.preference=preference
        // The receiver is registered at most once, even if this is called repeatedly.
        if (mTimeZoneReceiver==null){
            mTimeZoneReceiver= TimeZoneReceiver()
            val filter=IntentFilter()
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
            FrameworkApplication.get().registerReceiver(mTimeZoneReceiver,filter, Context.RECEIVER_EXPORTED)
        }
        val json=preference.getString("DOMAIN")
        // Restores the last cached `DomainVo` so `domain` has a value before the new request
        // returns.
        if (!TextUtils.isEmpty(json)){
            domain= Gson().fromJson(json, object : TypeToken<DomainVo>() {}.type)
        }
        request.parseObserver(this)
        domain()
    }

    private fun domain(){
        Thread{
            val timeZone:String=timeZone
            if (TextUtils.isEmpty(timeZone)){
                country=country(FrameworkApplication.get())
            }else{
                // The asset list is parsed once and reused on later runs, such as after a
                // time-zone change.
                if (jsonList==null||jsonList!!.size<=0){
                    jsonList= Gson().fromJson(
                        FileUtils.getAssetsFile(
                            FrameworkApplication.get(), "timezone.json"),
                        object : TypeToken<List<String>>() {}.type
                    )
                }
                if (jsonList!=null&&jsonList!!.size>0){
                    for (data in jsonList!!){
                        // Matching is by substring and the first hit wins; the country is the text
                        // before the first "-". For example, an entry "AB-Area/City" with zone
                        // "Area/City" gives "AB". With no match, `country` keeps its previous
                        // value.
                        if (data.contains(timeZone)){
                            country=data.split("-")[0]
                            break
                        }
                    }
                }
            }
            // Sent on every run, even when no country was found.
            mHandler.sendEmptyMessage(0)
        }.start()
    }

    fun getCountry():String?{
        // Returns "HK" when detection has not produced a code.
        return if (TextUtils.isEmpty(country)){
            "HK"
        }else{
            country
        }
    }
    val isCn:Boolean
        get() = TextUtils.equals(country,"CN")

    /**
     * A null result is ignored. Otherwise it is cast to `DomainVo` and written synchronously with
     * `commit`, but only when a preference was given.
     */
    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        if (t!=null){
            domain= t as DomainVo
            if (preference!=null){
                preference!!.edit!!.putString("DOMAIN",Gson().toJson(domain)).commit()
            }
        }
    }
    private fun country(context: Context): String {
        val locales= context.resources.configuration.locales
        return locales[0].country
    }
    /**
     * Uses the `Calendar` zone only if the default zone id is empty.
     */
    private val timeZone: String
        get() {
            var timeZone: String?
            timeZone = TimeZone.getDefault().id
            if (TextUtils.isEmpty(timeZone)) {
                timeZone = Calendar.getInstance().timeZone.id
            }
            return timeZone!!
        }


    /**
     * An inner class, so it can rerun the outer instance's detection.
     */
    inner class TimeZoneReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            domain()
        }
    }

    /**
     * A second call does nothing, because the field is cleared after unregistering.
     */
    fun destroy() {
        if (mTimeZoneReceiver!=null){
            FrameworkApplication.get().unregisterReceiver(mTimeZoneReceiver)
            mTimeZoneReceiver=null
        }
    }
}
