/*
 * Gets positions from the Android LocationManager and turns each fix into a MetaMapLocationData
 * for a callback held only weakly. start picks the best enabled provider for coarse accuracy and
 * reports its cached last fix at once, if there is one. It then subscribes to updates no more than
 * every 1000 ms and 0.1 m of movement. When no provider is found, or a provider is later disabled,
 * the callback gets a LocationException. stop unsubscribes and drops the manager and the callback.
 */
package com.bravirex.sdk_components.feature.location.locationservice

import android.annotation.SuppressLint
import android.app.Application
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import androidx.core.location.LocationListenerCompat
import com.bravirex.sdk_components.core.utils.getAndroidVersionName
import com.bravirex.sdk_components.core.utils.getDeviceModelName
import com.bravirex.sdk_components.feature.location.MetaMapLocationData
import java.lang.ref.WeakReference

class MetaMapLocationProvider(private val context: Application) : LocationServiceProvider,
    LocationListenerCompat {

    /**
     * Weak, so this object does not keep the callback alive. Once the callback is collected,
     * results are dropped silently.
     */
    private var callbackRef: WeakReference<LocationServiceCallback>? = null
    private var locationManager: LocationManager? = null

    /**
     * Permission is not checked here. Location access must already be granted, or the
     * LocationManager calls throw SecurityException.
     */
    @SuppressLint("MissingPermission")
    override fun start(callback: LocationServiceCallback) {
        callbackRef = WeakReference(callback)
        locationManager = context.getSystemService(Application.LOCATION_SERVICE) as LocationManager
        // With enabledOnly set to true, this returns null when no matching provider is enabled,
        // which leads to the exception branch.
        val provider = locationManager?.getBestProvider(Criteria().apply {
            accuracy = Criteria.ACCURACY_COARSE
        }, true)
        if (provider != null) {
            val latestKnownPosition = locationManager?.getLastKnownLocation(provider)
            if (latestKnownPosition != null) {
                // The cached fix can reach the callback before any live update, and it is stamped
                // with the current time, not its own age.
                onLocationChanged(latestKnownPosition)
            }
            locationManager?.requestLocationUpdates(provider, 1000, 0.1f, this)
        } else {
            callbackRef?.get()?.onLocationFetchException(LocationException())
        }
    }

    override fun stop() {
        // Unsubscribes before the manager is dropped. If start never ran, the manager is null and
        // nothing happens.
        locationManager?.removeUpdates(this)
        locationManager = null
        // Clears the weak reference, so any fix still in flight finds no callback.
        callbackRef?.clear()
    }

    override fun onLocationChanged(location: Location) {
        // The time stored is the delivery time, not Location.time, and browser is always null
        // here.
        val currentTime = System.currentTimeMillis()
        callbackRef?.get()?.onLocationChange(
            MetaMapLocationData(
                location.latitude, location.longitude, location.accuracy,
                null, getDeviceModelName(), currentTime, version = getAndroidVersionName()
            )
        )
    }

    override fun onFlushComplete(requestCode: Int) {}
    override fun onLocationChanged(locations: MutableList<Location>) {
        // Batched fixes are passed on in list order, each as its own callback.
        locations.forEach { onLocationChanged(it) }
    }

    override fun onProviderDisabled(provider: String) {
        // Reports a failure but keeps the update subscription. Only stop removes it.
        callbackRef?.get()?.onLocationFetchException(LocationException())
    }

    override fun onProviderEnabled(provider: String) {}

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {}
}
