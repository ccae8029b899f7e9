package com.fenvelia.mobilock.nuovo.sdk.internal.models

import com.google.gson.annotations.SerializedName
import com.fenvelia.mobilock.nuovo.sdk.internal.utils.AlarmFlags

class LocationRequest(
    locations: List<DeviceLocation>?
) {
    private val locations: MutableList<Location> = ArrayList()

    /**
     * latitude, longitude, address and dateTime must be non-null. Otherwise !! throws and the
     * whole LocationRequest constructor fails.
     */
    class Location(devLoc: DeviceLocation) {
        var id: Long = devLoc.id
        var latitude: Double = devLoc.latitude!!
        var longitude: Double = devLoc.longitude!!
        var address: String = devLoc.address!!

        @SerializedName("date_time")
        var dateTime: Long = try {
            devLoc.dateTime!!.toLong()
        } catch (e: Exception) {
            AlarmFlags.parseDateTime(devLoc.dateTime!!)
        }
        var accuracy: Float = devLoc.accuracy

        @SerializedName("has_accuracy")
        var hasAccuracy: Boolean = devLoc.hasAccuracy()
    }

    init {
        // A null or empty list leaves locations empty.
        if (locations != null && locations.isNotEmpty()) {
            for (loc in locations) {
                this.locations.add(Location(loc))
            }
        }
    }
}
