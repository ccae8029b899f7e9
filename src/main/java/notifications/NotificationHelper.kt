package notifications

import androidx.core.app.NotificationManagerCompat
import com.fenvelia.mobilock.nuovo.sdk.Nuovo

/**
 * Removes a notification the SDK showed.
 */
object NotificationHelper {
    fun cancel(id: Int) {
        NotificationManagerCompat.from(Nuovo.INSTANCE.context()).cancel(id)
    }
}
