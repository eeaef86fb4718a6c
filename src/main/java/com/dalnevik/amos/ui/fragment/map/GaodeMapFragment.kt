/*
 * Shows one device on an AMap map hosted in a web view. init shows the loading indicator, records
 * privacy consent, builds the AMapWrapper around the layout's map view and asks for the map
 * asynchronously. When the map arrives, setMap places a marker for the device passed in the host
 * activity's intent, centres the camera on it and hides the indicator. The fragment's lifecycle
 * callbacks are forwarded to the wrapper, so init must have assigned it before any of them run.
 */
package com.dalnevik.amos.ui.fragment.map

import android.os.Bundle
import android.view.View

import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapWrapper
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.databinding.FragmentGaodeMapBinding
import com.dalnevik.amos.map.MAWebViewWrapper
import com.dalnevik.commons.ui.BaseRequestFragment

/**
 * 高德地图
 */
class GaodeMapFragment : BaseRequestFragment<FragmentGaodeMapBinding>(),
    View.OnClickListener {
    private lateinit var aMapWrapper: AMapWrapper
    private var mAMap: AMap? = null

    override fun getLayoutId(): Int = R.layout.fragment_gaode_map

    override fun init() {
        showLoading()
        val bind = mBind!!
        bind.click = this
        // Consent is recorded before the wrapper is constructed, so the SDK already has it when
        // the map starts.
        AMapLocationClient.updatePrivacyShow(
            context,
            true, true
        )
        AMapLocationClient.updatePrivacyAgree(
            context,
            true
        )
        aMapWrapper = AMapWrapper(
            requireContext(),
            MAWebViewWrapper(bind.mapView)
        )
        aMapWrapper.onCreate()
        // mAMap stays null until this callback runs, and setMap is only called from here, so the
        // non-null assertion inside setMap holds.
        aMapWrapper.getMapAsyn { aMap ->
            mAMap = aMap
            setMap()
        }
    }

    private fun setMap() {
        // Throws if the intent has no "DEVICE" extra or holds something other than a DeviceVo,
        // because the cast is non-nullable.
        val deviceVo = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo
        val latLng = LatLng(deviceVo.latitude, deviceVo.longitude)
        val markerOption = MarkerOptions()
            .draggable(true)
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_device_location))
        val marker = mAMap!!.addMarker(markerOption)
        // Keeps the DeviceVo on the marker as its attached object.
        marker.`object` = deviceVo
        // Centres on the device position at zoom level 15; the indicator is dismissed only after
        // this, once the map is ready.
        mAMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        dismissLoading()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        aMapWrapper.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        aMapWrapper.onResume()
    }

    override fun onPause() {
        super.onPause()
        aMapWrapper.onPause()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_close -> popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        aMapWrapper.onDestroy()
    }
}
