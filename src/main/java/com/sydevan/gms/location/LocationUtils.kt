/*
 * Delivers device location fixes from LocationManager to one listener at a time, through a
 * singleton kept per application context. Each requestLocation replaces the earlier request,
 * subscribes to whichever of the GPS and network providers are enabled, and replays the newest
 * cached fix. stopLocationUpdates ends delivery.
 */
package com.sydevan.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

/**
 * The device's location from Android's LocationManager: requestLocation hands the listener the
 * last known fix (if any) and each new one until stopLocationUpdates.
 */
class LocationUtils private constructor(private val context: Context) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var listener: Listener? = null
    /**
     * One fixed callback serves every provider, so removeUpdates cancels all subscriptions, and
     * fixes arriving after a stop find no listener.
     */
    private val updates = LocationListener { location -> listener?.onLocationChanged(location) }

    /** Told of each device fix. */
    interface Listener {
        fun onLocationChanged(location: Location)
    }

    @SuppressLint("MissingPermission")
    fun requestLocation(listener: Listener) {
        stopLocationUpdates()
        this.listener = listener
        val providers = locationManager.getProviders(true)
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (provider in providers) {
                // Intervals of 0 ms and 0 m ask for every fix, and callbacks run on the main
                // thread. Without location permission this throws SecurityException.
                locationManager.requestLocationUpdates(provider, 0L, 0f, updates, Looper.getMainLooper())
            }
        }
        // The newest cached fix by time across enabled providers is sent before this method
        // returns. It may be old, and nothing is sent when no provider has one.
        val last = providers.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (last != null) listener.onLocationChanged(last)
    }

    fun stopLocationUpdates() {
        locationManager.removeUpdates(updates)
        listener = null
    }

    companion object {
        private var instance: LocationUtils? = null

        @JvmStatic
        fun getInstance(context: Context): LocationUtils {
            // One per application (context).
            return instance?.takeIf { it.context === context.applicationContext }
                ?: LocationUtils(context.applicationContext).also { instance = it }
        }
    }
}
