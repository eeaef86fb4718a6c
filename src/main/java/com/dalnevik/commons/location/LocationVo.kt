/*
 * Holds one location result: coordinates, address text and city. It is filled either from an AMap
 * fix or from a Geocoder lookup, and only the Geocoder path also keeps the raw Android Location.
 */
package com.dalnevik.commons.location

import android.location.Location
import com.amap.api.location.AMapLocation

class LocationVo {
    /**
     * Latitude in degrees. Both coordinates stay 0.0 in the empty value made by the no-argument
     * constructor.
     */
    var lat = 0.0
    //经度
    var lng = 0.0
    //定位地址
    var address: String = ""
    //城市
    var city: String? = null

    var location: Location? = null

    constructor(aMapLocation: AMapLocation) {
        lat = aMapLocation.latitude
        lng = aMapLocation.longitude
        address = aMapLocation.address
        city = aMapLocation.city
    }

    constructor(lat: Double, lng: Double, address: String, city: String?) {
        this.lat = lat
        this.lng = lng
        this.address = address
        this.city = city
    }

    constructor()

    override fun toString(): String {
        return "LocationVo(lat=$lat, lng=$lng, address='$address', city=$city, location=$location)"
    }
}
