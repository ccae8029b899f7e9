/*
 * Wraps the platform LocationManager in a process-wide singleton that is also its own
 * LocationListener. lastKnownLocation picks the most accurate cached fix among the enabled
 * providers and falls back to the last fix delivered to onLocationChanged. start registers for
 * network and GPS updates on the main looper, and stop removes them. lastLocation is only
 * refreshed while registered.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2

/**
 * Reads the device location from the platform LocationManager: the best last-known fix, and
 * while started, fresh updates from the network and GPS providers.
 */
class LocationManagerHelper private constructor(context: Context) : LocationListener {
    /**
     * Obtained from the application context that getInstance passes in.
     */
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Volatile because main-looper callbacks write it while any thread may read it.
     */
    @Volatile
    var lastLocation: Location? = null
        private set

    /** The most accurate last-known fix of the enabled providers. */
    @SuppressLint("MissingPermission")
    fun lastKnownLocation(): Location? {
        // Providers that throw SecurityException are skipped. With network at 25 m and GPS at 8 m,
        // GPS wins. A fix without accuracy ranks as Float.MAX_VALUE, so it wins only when no fix
        // reports accuracy.
        val best = locationManager.getProviders(true)
            .mapNotNull { try { locationManager.getLastKnownLocation(it) } catch (e: SecurityException) { null } }
            .minByOrNull { if (it.hasAccuracy()) it.accuracy else Float.MAX_VALUE }
        // If no provider returned a fix, the listener's last fix is used, which may be null.
        return best ?: lastLocation
    }

    @SuppressLint("MissingPermission")
    fun start() {
        // Each provider is tried on its own, so a SecurityException on one is logged and the other
        // is still registered.
        for (provider in listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)) {
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    // Asks for at least 60 000 ms and 10 m between updates. Callbacks arrive on
                    // the main looper, so the caller needs no looper of its own.
                    locationManager.requestLocationUpdates(provider, 60_000L, 10f, this, Looper.getMainLooper())
                }
            } catch (e: SecurityException) {
                Log2.error(e, "No location permission")
            }
        }
    }

    fun stop() {
        // Removes this listener from every provider. lastLocation keeps its last value.
        locationManager.removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        lastLocation = location
    }

    companion object {
        @Volatile
        private var instance: LocationManagerHelper? = null

        /** The helper, made on first use. */
        fun getInstance(context: Context?): LocationManagerHelper? {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner one stops two threads from each creating one. A null context before the
            // first creation returns null; after that the context is ignored.
            if (instance == null && context != null) {
                synchronized(this) {
                    // Keeps the application context so the singleton does not hold on to an
                    // Activity.
                    if (instance == null) instance = LocationManagerHelper(context.applicationContext)
                }
            }
            return instance
        }
    }
}
