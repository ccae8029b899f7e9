package obvaza.data.devicedata

/**
 * Tells whether Google Play services can be used on this phone.
 */
interface GoogleServicesChecker {
    fun isGooglePlayServicesAvailable(): Boolean
}
