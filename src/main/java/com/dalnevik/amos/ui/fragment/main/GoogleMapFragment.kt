/*
 * Shows a single device's position on a Google map. init finds the child SupportMapFragment with
 * id map, shows loading and requests the map asynchronously. onMapReady reads the "DEVICE" extra
 * from the activity intent, drops a custom-icon marker at its latitude and longitude, centers the
 * camera there at zoom 15, and dismisses the loading. Tapping the close icon pops back.
 */
package com.dalnevik.amos.ui.fragment.main

import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.databinding.FragmentGoogleMapBinding
import com.dalnevik.commons.ui.BaseRequestFragment

class GoogleMapFragment : BaseRequestFragment<FragmentGoogleMapBinding>(), OnMapReadyCallback,
    View.OnClickListener {

    private var supportMapFragment: SupportMapFragment? = null
    private var googleMap: GoogleMap? = null

    override fun getLayoutId() = R.layout.fragment_google_map

    override fun init() {
        mBind!!.click = this
        // If the layout holds no map fragment, no loading is shown and onMapReady is never called.
        supportMapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        if (supportMapFragment != null) {
            showLoading()
            supportMapFragment!!.getMapAsync(this)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Mark the device position and move the camera there
        val deviceVo =
            requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo
        val latLng = LatLng(deviceVo.latitude, deviceVo.longitude)
        val options = MarkerOptions()
            .draggable(true)
            .position(latLng)
            .icon(
                BitmapDescriptorFactory
                    .fromResource(R.mipmap.ic_device_location)
            )
        this.googleMap!!.addMarker(options)
        // Street-level zoom of 15, centered on the same point as the marker.
        this.googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng, 15f
            )
        )
        // Closes the loading opened in init, once the marker and camera are in place.
        dismissLoading()
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.iv_close) popBackStack()
    }
}
