/*
 * Gets the device's location through one of two paths, chosen in init by CommonsUtils.isGoogle.
 * One path uses the AMap client, which reports a geocoded address itself. The other uses Android's
 * LocationManager, whose last known fix is turned into an address by Geocoder on a worker thread.
 * One shared instance comes from get(); callers must call init before location() and set a
 * listener to receive results, which are posted through mHandler. Each result also becomes the
 * stored locationVo that getLocation returns, and destroy releases the AMap client.
 */
package com.dalnevik.commons.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.dalnevik.commons.utils.CommonsUtils
import java.io.IOException

/**
 * 定位工具类
 */
class LocationUtils {
    
    private var context: Context? = null
    private var locationManager: LocationManager? = null
    private var providers: MutableList<String>? = null
    private var locationProvider = ""

    /**
     * Runs only while no AMap client exists, so repeated init calls reuse it. The privacy flags
     * are passed before the client is constructed. The client is set to high accuracy with a 1000
     * ms interval, so it keeps reporting until the listener stops it.
     */
    private fun initGaode(){
        if (mLocationClient == null) {
            AMapLocationClient.updatePrivacyShow(context,true,true)
            AMapLocationClient.updatePrivacyAgree(context,true)
            try {
                mLocationClient = AMapLocationClient(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mLocationOption = AMapLocationClientOption()
            mLocationClient!!.setLocationListener(mAMapLocationListener)
            mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            mLocationOption!!.interval = 1000
            mLocationClient!!.setLocationOption(mLocationOption)
        }
    }

    /**
     * Sets up the LocationManager only when the Play services check passes. When choosing
     * locationProvider it prefers GPS over network, and leaves it empty when neither is enabled.
     */
    private fun initGoogle(){
        if(!CommonsUtils.checkGooglePlayServices(context!!)){
            return
        }
        try {
            locationManager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            providers = locationManager!!.getProviders(true)
            locationProvider = if (providers!!.contains(LocationManager.GPS_PROVIDER)) {
                LocationManager.GPS_PROVIDER
            } else if (providers!!.contains(LocationManager.NETWORK_PROVIDER)) {
                LocationManager.NETWORK_PROVIDER
            } else {
                return
            }
        }catch (e:Exception){}
    }


    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * Bound to the Looper of the thread that first creates the instance, so get() must first run
     * on a thread with a Looper, and listener callbacks arrive on that thread.
     */
    private val mHandler: Handler = Handler(Looper.myLooper()!!)
    private var locationVo: LocationVo? = null
    private var onLocationListener: OnLocationListener? = null
    /**
     * Waits for the first successful fix that carries a non-empty address. It then stops the
     * client so it reports once, stores the result and posts it to the listener. Failed fixes and
     * fixes without an address are ignored, and the client keeps trying.
     */
    private val mAMapLocationListener = AMapLocationListener { amapLocation ->
        if (amapLocation != null) {
            if (amapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                if (!TextUtils.isEmpty(amapLocation.address)) {
                    mLocationClient!!.stopLocation()
                    locationVo = LocationVo(amapLocation)
                    if (onLocationListener != null) {
                        mHandler.post { onLocationListener!!.onLocation(locationVo) }
                    }
                }
            }
        }

    }


    /**
     * Clears any earlier result before choosing a path, so getLocation returns an empty value
     * until a new fix arrives.
     */
    fun init(context: Context):LocationUtils {
        this.context = context
        this.locationVo = null
        if(CommonsUtils.isGoogle(context)){
            initGoogle()
        }else{
            initGaode()
        }
        return this
    }

    /**
     * 设置监听
     * @param onLocationListener OnLocationListener
     */
    fun listener(onLocationListener: OnLocationListener): LocationUtils {
        this.onLocationListener = onLocationListener
        return this
    }


    /**
     * 开始定位
     */
    fun location() {
        // On the AMap path this only starts the client; the result comes later through
        // mAMapLocationListener. On the other path it needs both fine and coarse permission, reads
        // the last known fix without requesting a new one, and returns silently when there is
        // none. Any exception ends the call with no callback.
        try {
            //国内版
            if(!CommonsUtils.isGoogle(context!!)){
                mLocationClient!!.startLocation()
                return
            }
            //海外版
            if(!CommonsUtils.checkGooglePlayServices(context!!)){
                return
            }
            //没有权限直接返回
            if (ActivityCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                &&ActivityCompat.checkSelfPermission(context!!,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED && locationManager!=null) {
                val location = getLastKnownLocation(locationManager!!)?:return
                getLocationVo(location)
            }
        }catch (e:Exception){

        }
    }

    /**
     * Checks every enabled provider and keeps the fix with the smallest accuracy radius in meters,
     * e.g. network at 30 m and GPS at 8 m yields the GPS fix. Returns null when no provider has a
     * fix.
     */
    private fun getLastKnownLocation(locationManager:LocationManager):Location?{
        val locationList = locationManager.getProviders(true)
        var bestLocation: Location? = null
        val iterator: Iterator<String> = locationList.iterator()
        /**
         * 轮询providers 获取最好的providers
         */
        while (iterator.hasNext()) {
            val location = locationManager.getLastKnownLocation(
                iterator.next())
            if (location != null) {
                if (bestLocation == null) {
                    bestLocation = location
                } else {
                    if (location.accuracy < bestLocation.accuracy) {
                        bestLocation = location
                    }
                }
            }
        }
        return bestLocation
    }

    /**
     * Geocoder blocks, so it runs on a new thread and posts the result to mHandler. The result
     * is kept as the last location and goes to the listener.
     */
    private fun getLocationVo(location:Location?){
        if(location==null){
            return
        }
        if(!CommonsUtils.checkGooglePlayServices(context!!)){
            return
        }
        // Geocoder is asked for at most one address.
        val thread = Thread {
            val geocoder = Geocoder(context!!)
            try {
                val addressList = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                if (addressList != null && addressList.size > 0) {
                    val address = addressList[0]
                    // The address text is the second line, if any, then the first line with its
                    // commas removed, joined by a space: lines null and "5 Rue A, Lyon" give "5
                    // Rue A Lyon".
                    val secondLine = address.getAddressLine(1)
                    val firstLine = address.getAddressLine(0)
                    // An address of one line has no second line: only the first is used then.
                    val locationVo = LocationVo(location.latitude, location.longitude, listOfNotNull(secondLine, firstLine.replace(",", "")).joinToString(" "), address.locality)
                    locationVo.location = location
                    this.locationVo = locationVo
                    if (onLocationListener != null) {
                        mHandler.post { onLocationListener!!.onLocation(locationVo) }
                    }
                }
            } catch (e: IOException) {
                // A geocoder IOException is printed, and no result is stored or delivered.
                e.printStackTrace()
            }
        }
        thread.start()
    }


    /**
     * 最后一次定位结果
     */
    fun getLocation():LocationVo{
        // With no fix yet, this stores and returns an empty LocationVo with zero coordinates and
        // an empty address, so callers never get null.
        if(locationVo==null){
            locationVo = LocationVo()
        }
        return locationVo!!
    }

    /**
     * Stops and releases the AMap client and clears it, so the next init builds a new one. The
     * LocationManager path holds nothing to release here.
     */
    fun destroy() {
        if (mLocationClient != null) {
            mLocationClient!!.stopLocation()
            mLocationClient!!.onDestroy()
            mLocationClient = null
        }
    }

    companion object {
        private var instance:LocationUtils? = null

        /**
         * Creates the single instance on the first call and returns the same one afterwards.
         */
        fun get(): LocationUtils {
            if(instance==null){
                instance = LocationUtils()
            }
            return instance!!
        }
    }
}
