package com.dalnevik.amos.device

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** A phone with Google Play services (the app's overseas path). */
@Implements(GoogleApiAvailability::class)
class PlayServicesShadow {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context) = ConnectionResult.SUCCESS
}

/** The phone's geocoder: one address in Berlin for any point, of [lines] address lines. */
@Implements(Geocoder::class)
class BerlinGeocoderShadow {
    companion object { var lines = 2 }

    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> = listOf(Address(Locale.GERMANY).apply {
        setAddressLine(0, "Unter den Linden 1, Berlin"); if (lines > 1) setAddressLine(1, "Germany"); locality = "Berlin"
    })
}
