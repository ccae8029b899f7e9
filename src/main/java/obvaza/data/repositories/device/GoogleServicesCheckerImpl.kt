/*
 * Reports whether Google Play services can be used on this device. It returns true only when
 * GoogleApiAvailability answers ConnectionResult.SUCCESS, and false for every other status.
 */
package obvaza.data.repositories.device

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import javax.inject.Singleton
import obvaza.data.devicedata.GoogleServicesChecker

@Singleton
class GoogleServicesCheckerImpl(
    private val context: Context,
) : GoogleServicesChecker {
    private val availability: GoogleApiAvailability = GoogleApiAvailability.getInstance()

    override fun isGooglePlayServicesAvailable(): Boolean {
        val result = availability.isGooglePlayServicesAvailable(context)
        return result == ConnectionResult.SUCCESS
    }
}
