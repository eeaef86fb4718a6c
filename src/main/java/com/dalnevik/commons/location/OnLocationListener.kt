/*
 * Callback handing over a LocationVo, possibly null, through onLocation.
 */
package com.dalnevik.commons.location

interface OnLocationListener {
    fun onLocation(locationVo: LocationVo?)
}
